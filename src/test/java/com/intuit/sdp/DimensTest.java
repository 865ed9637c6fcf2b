/*
 * Checks, under Robolectric, that every dimension resource resolves to its signed dp amount times
 * a per-screen scale and the display density. The test switches qualifiers one screen at a time,
 * then walks R.dimen by reflection and parses each field name to get the expected value.
 */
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

@RunWith(RobolectricTestRunner.class)
public class DimensTest {
    /**
     * The whole name must match, so it starts with an underscore; group 1 gives the sign and group
     * 2 the magnitude, so _minus12sdp yields -12.
     */
    private static final Pattern NAME = Pattern.compile("_(minus)?(\\d+)sdp");

    /**
     * On each screen, every field of R.dimen names its own resource, worth ±N dp times the scale of the widest
     * folder not wider than the screen: 640dp takes the 630dp folder, and 1400dp the widest, 1200dp.
     */
    @Test
    public void everyDimenIsNdpScaledByTheScreensSmallestWidth() throws IllegalAccessException {
        String[] screens = {"w300dp-h500dp", "w600dp-h900dp", "w640dp-h900dp", "w1400dp-h1600dp"};
        // Index-aligned with screens: each entry is the expected multiplier for the screen at the
        // same position.
        float[] scales = {1f, 2f, 2.1f, 4f};
        for (int i = 0; i < screens.length; i++) {
            // Qualifiers are set before Resources is fetched, so the lookups below resolve against
            // this screen.
            RuntimeEnvironment.setQualifiers(screens[i]);
            Resources resources = RuntimeEnvironment.getApplication().getResources();
            float density = resources.getDisplayMetrics().density;
            for (Field field : R.dimen.class.getFields()) {
                // The R fields are static, so a null receiver reads the resource id.
                int id = field.getInt(null);
                Matcher name = NAME.matcher(field.getName());
                assertTrue(field.getName(), name.matches());
                // For example, _minus5sdp on the 600dp screen expects -5 * 2 * density pixels, and
                // the 0.01 tolerance absorbs float rounding.
                float dp = Integer.parseInt(name.group(2)) * (name.group(1) == null ? 1 : -1);
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                assertEquals(screens[i] + " " + field.getName(),
                        dp * scales[i] * density, resources.getDimension(id), 0.01f);
            }
        }
    }
}
