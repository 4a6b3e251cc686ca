/*
 * Setting normalImg or pressImg alone changes nothing on screen; callers assign both and then call
 * updateEffDrawable, which builds a new state list from them.
 */
package com.ixnevex.assembly.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows normalImg, and pressImg while pressed.
 */
public class ImageButtonX extends ImageView {

    public Drawable normalImg;

    public Drawable pressImg;

    public ImageButtonX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateEffDrawable() {
        StateListDrawable drawable = new StateListDrawable();
        // Entries match in the order added: pressed first, then the empty set, which matches any
        // other state.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressImg);
        drawable.addState(new int[0], normalImg);
        setImageDrawable(drawable);
    }
}
