/*
 * Decodes a drawable resource into a bitmap and returns it scaled to the given width and height,
 * with filtering turned on for the resize.
 */
package com.evnovo.csn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader {
    public static Bitmap loadScaledBitmap(Context context, int res, int width, int height) {
        Bitmap srcBitmap = BitmapFactory.decodeResource(context.getResources(), res);
        Bitmap scaled = Bitmap.createScaledBitmap(srcBitmap, width, height, true);
        return scaled;
    }
}
