/*
 * A TextView whose setTitles shows the given string as is, with no splitting or formatting.
 */
package com.ixnevex.newsmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The title tag of a strip.
 */
public class TagView extends TextView {

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitles(String titles) {
        setText(titles);
    }
}
