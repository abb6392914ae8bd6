/*
 * Loads a typeface from the assets fonts folder by bare file name plus ".ttf", so name "x" reads
 * "fonts/x.ttf".
 */
package com.telteza.banglarhymes.utility;

import android.content.Context;
import android.graphics.Typeface;

public class MethodUtils {
    public static Typeface fontTypeface(Context context, String name) {
        String font = "fonts/" + name + ".ttf";
        return Typeface.createFromAsset(context.getAssets(), font);
    }
}
