/*
 * Stand-in for the HListView library, which no registry here serves: a horizontal, scrolling row of
 * its adapter's views, spaced by the divider width. It holds only the members the app calls.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends HorizontalScrollView {

    private final LinearLayout row;

    private int dividerWidth;

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    /**
     * The row is built once from the adapter, one view per position, with no recycled view passed.
     * Unlike the library's list, later adapter changes are not observed.
     */
    public void setAdapter(ListAdapter adapter) {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            row.addView(adapter.getView(i, null, row), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setDividerWidth(dividerWidth);
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        for (int i = 1; i < row.getChildCount(); i++) {
            ((MarginLayoutParams) row.getChildAt(i).getLayoutParams()).leftMargin = dividerWidth;
        }
        row.requestLayout();
    }

    /** This row has no selection. */
    public void setChoiceMode(int choiceMode) {
    }

    /** This row has no header views. */
    public void setHeaderDividersEnabled(boolean enabled) {
    }

    /** This row has no footer views. */
    public void setFooterDividersEnabled(boolean enabled) {
    }
}
