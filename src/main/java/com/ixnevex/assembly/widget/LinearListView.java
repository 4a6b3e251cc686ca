/*
 * Builds every row at once in setAdapter and does not watch the adapter, so data changes show only
 * after another setAdapter call; row clicks go to the optional listener.
 */
package com.ixnevex.assembly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A vertical list of its adapter's views that does not scroll, for use inside a scrolling page.
 */
public class LinearListView extends LinearLayout {

    /**
     * Read at click time, so it may be set before or after setAdapter.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        // Clears earlier rows so a repeated call replaces the list instead of adding to it.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            int position = i;
            // No view is recycled: each row is asked for with a null convertView.
            View view = adapter.getView(i, null, this);
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, position, adapter.getItemId(position));
                }
            });
            addView(view);
        }
    }
}
