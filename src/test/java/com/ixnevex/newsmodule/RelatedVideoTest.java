/*
 * Builds the related-video strips under Robolectric and checks their fixed texts and the layout of
 * the horizontal row.
 */
package com.ixnevex.newsmodule;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnevex.newsmodule.view.RelatedVideoGrid;
import com.ixnevex.newsmodule.view.RelatedVideoH;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RelatedVideoTest {

    private static String text(View strip, int id) {
        return ((TextView) strip.findViewById(id)).getText().toString();
    }

    @Test
    public void theStripsShowTheirTagAndMoreAndHFiveVideos() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both classes are checked through both their one-argument and their four-argument
        // constructors, so each constructor must show the same tag and "See more" texts.
        for (FrameLayout strip : new FrameLayout[]{new RelatedVideoH(activity), new RelatedVideoGrid(activity),
                new RelatedVideoH(activity, null, 0, 0), new RelatedVideoGrid(activity, null, 0, 0)}) {
            assertEquals("Related video", text(strip, R.id.tagView));
            assertEquals("See more", text(strip, R.id.hasMore));
        }
        RelatedVideoH strip = new RelatedVideoH(activity);
        // The list's first child holds the item views, so the items are that row's children.
        ViewGroup row = (ViewGroup) ((ViewGroup) strip.findViewById(R.id.hListView1)).getChildAt(0);
        assertEquals(5, row.getChildCount());
        assertEquals("Video title", text(row.getChildAt(4), R.id.tx_title));
        assertEquals("00:00", text(row.getChildAt(4), R.id.tx_times));
        // The 10 is in dp and is converted with the screen density, so at density 1.5 the expected
        // margin is 15 px. Child 1 is checked because only items after the first are spaced from
        // their left neighbour.
        assertEquals(Math.round(10 * activity.getResources().getDisplayMetrics().density),
                ((ViewGroup.MarginLayoutParams) row.getChildAt(1).getLayoutParams()).leftMargin);
    }
}
