/*
 * Every load call starts its own thread that opens the URL, decodes the whole stream into one
 * bitmap and posts it back, so the view itself is touched only on its UI thread.
 */
package com.ixnevex.assembly.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class NetImageViewE extends ImageView {

    public NetImageViewE(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the picture at the address, loaded off the main thread.
     */
    public void load(String url) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                post(() -> setImageBitmap(bitmap));
            } catch (IOException e) {
                // On a connect or read failure the view keeps the image it had.
                e.printStackTrace();
            }
        }).start();
    }
}
