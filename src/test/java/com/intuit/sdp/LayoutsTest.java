/*
 * Compares two sample layouts, one sized in dp and one in sdp, by inflating each under a chosen
 * screen and collecting eleven measurements. On the 300dp screen, both layouts must give
 * identical, positive sizes. After the switch to 600dp, the dp layout must stay unchanged while
 * every sdp size exactly doubles. sizesOf runs the inflate, measure and layout pass, and topMargin
 * reads margins from the inflated views.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Inflates, measures and lays out a layout, then reads the sizes of its four views, found by R.id. */
    private static float[] sizesOf(int layout) {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(layout, null);
        // The root is measured to exactly the screen width in pixels with unbounded height, then
        // laid out at its measured size; without layout(), getWidth and getHeight would return
        // zero.
        int width = app.getResources().getDisplayMetrics().widthPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        LinearLayout panel = root.findViewById(R.id.give_us_a_review_landmine_main_layout);
        TextView title = root.findViewById(R.id.give_us_a_review_landmine_text_1);
        TextView message = root.findViewById(R.id.give_us_a_review_landmine_text_2);
        Button button = root.findViewById(R.id.give_us_a_review_landmine_button);
        // Both layouts must contain the same four ids, since the test compares these arrays
        // element by element in this fixed order.
        return new float[] {
            panel.getPaddingLeft(), panel.getPaddingTop(), panel.getPaddingRight(), panel.getPaddingBottom(),
            title.getTextSize(), message.getTextSize(), button.getTextSize(),
            topMargin(message), topMargin(button), button.getWidth(), button.getHeight(),
        };
    }

    private static float topMargin(View view) {
        // The unchecked cast throws ClassCastException if the view's layout params carry no
        // margins.
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
    }

    @Test
    @Config(qualifiers = "w300dp-h500dp")
    public void sdpExampleGrowsWithTheScreenWhileDpExampleKeepsItsSizes() {
        float[] dpOn300 = sizesOf(R.layout.dp_example);
        for (float size : dpOn300) {
            assertTrue(size > 0);
        }
        // Delta 0 demands exact equality: at scale 1, every sdp size must equal its dp
        // counterpart.
        assertArrayEquals(dpOn300, sizesOf(R.layout.sdp_example), 0f);

        RuntimeEnvironment.setQualifiers("w600dp-h900dp");
        float[] twice = new float[dpOn300.length];
        for (int i = 0; i < twice.length; i++) {
            // The 600dp screen has scale 2, so, for example, a 16 px text size on 300dp must
            // become exactly 32 px.
            twice[i] = 2 * dpOn300[i];
        }
        assertArrayEquals(dpOn300, sizesOf(R.layout.dp_example), 0f);
        assertArrayEquals(twice, sizesOf(R.layout.sdp_example), 0f);
    }
}
