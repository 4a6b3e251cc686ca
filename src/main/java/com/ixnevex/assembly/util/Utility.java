/*
 * Static view helpers.
 */
package com.ixnevex.assembly.util;

import android.content.Context;
import android.view.View;

public class Utility {

    public static View findViewById(View view, int id) {
        return view.findViewById(id);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds dp times screen density: 10 dp at density 1.5 gives 15 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
