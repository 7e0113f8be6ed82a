/*
 * Decodes each drawable in ids and scales it to the given width while keeping its aspect ratio.
 * The bitmaps are returned in the same order as ids.
 */
package com.evnovo.csn.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapScaler {

	public static Bitmap[] loadScaledBitmaps(Context context, int[] ids, int width) {

		Bitmap[] bitmaps = new Bitmap[ids.length];

		Resources resources = context.getResources();
		for (int i = 0; i < bitmaps.length; ++i) {

			bitmaps[i] = BitmapFactory.decodeResource(resources, ids[i]);
			// The height scales by the same ratio as the width. A 400x300 image at width 200 gives
			// a ratio of 0.5 and a height of 150.
			double ratio = (double) width / bitmaps[i].getWidth();
			int height = (int) (bitmaps[i].getHeight() * ratio);

			bitmaps[i] = Bitmap.createScaledBitmap(bitmaps[i], width, height, true);

		}

		return bitmaps;
	}

}
