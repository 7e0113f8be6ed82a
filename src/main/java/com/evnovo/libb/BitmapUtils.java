/*
 * Static helpers for decoding a resource, scaling a bitmap to fit a screen box while keeping its
 * aspect ratio, and shuffling a Card array in place.
 */
package com.evnovo.libb;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evnovo.libb.cards.Card;

import java.util.Random;

public final class BitmapUtils
{
    public static Bitmap loadBitmap(final Context context, final int resid)
    {
        return BitmapFactory.decodeResource( context.getResources(), resid );
    }

    public static Bitmap loadScaledBitmap(Context context, int id, float screenWidth, float screenHeight)
	{
		Resources resources = context.getResources();
		// BitmapFactory returns null for an undecodable resource, and getWidth below then throws.
		Bitmap bitmap = BitmapFactory.decodeResource(resources, id);

		float bitmapWidth = bitmap.getWidth();
		float bitmapHeight = bitmap.getHeight();
		float autoScale;

        // Scales by whichever side hits the screen edge first. A 1080x1920 screen and an 800x600
        // bitmap compare 0.5625 with 1.333, so the scale is 1.35 and the result is 1080x810.
        if ( (screenWidth / screenHeight) < (bitmapWidth / bitmapHeight) )
        {
            autoScale = screenWidth / bitmapWidth;

        } else {
            autoScale = screenHeight / bitmapHeight;
        }

		float newWidth = bitmap.getWidth() * autoScale;
		float newHeight = bitmap.getHeight() * autoScale;

		return Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, true);
	}

    public static void shuffleArray(Card[] array)
    {
        Random rnd = new Random();

        for (int i = array.length - 1; i > 0; i--)
        {
            // nextInt(i + 1) picks from 0 to i inclusive, so every order is equally likely. Arrays
            // of zero or one element are left as they are.
            int index = rnd.nextInt(i + 1);

            // Simple swap
            Card tmp = array[index];
            array[index] = array[i];
            array[i] = tmp;
        }
    }
}
