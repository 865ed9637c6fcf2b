package com.intuit.sdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DimensTest {
    private static final Pattern NAME = Pattern.compile("_(minus)?(\\d+)sdp");

    /** Every field of R.dimen names its own resource, worth ±N dp times the screen's scale. */
    private static void assertEveryDimenScaledBy(float scale) throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        float density = resources.getDisplayMetrics().density;
        for (Field field : R.dimen.class.getFields()) {
            int id = field.getInt(null);
            Matcher name = NAME.matcher(field.getName());
            assertTrue(field.getName(), name.matches());
            float dp = Integer.parseInt(name.group(2)) * (name.group(1) == null ? 1 : -1);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertEquals(field.getName(), dp * scale * density, resources.getDimension(id), 0.01f);
        }
    }

    @Test
    @Config(qualifiers = "w300dp-h500dp")
    public void dimensAreNdpOnA300dpScreen() throws IllegalAccessException {
        assertEveryDimenScaledBy(1f);
    }

    @Test
    @Config(qualifiers = "w600dp-h900dp")
    public void dimensDoubleOnA600dpScreen() throws IllegalAccessException {
        assertEveryDimenScaledBy(2f);
    }

    @Test
    @Config(qualifiers = "w640dp-h900dp")
    public void aScreenBetweenFoldersTakesTheNarrowerOne() throws IllegalAccessException {
        assertEveryDimenScaledBy(2.1f);
    }

    @Test
    @Config(qualifiers = "w1400dp-h1600dp")
    public void screensOf1200dpOrMoreStayAtFourTimes() throws IllegalAccessException {
        assertEveryDimenScaledBy(4f);
    }
}
