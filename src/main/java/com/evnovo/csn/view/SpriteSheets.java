/*
 * Loads the animation sheets at a given frame size: explosions, a magic sheet and a wheel strip.
 * Each sheet is scaled so one cell is about one frame, then wrapped in TiledSprite objects that
 * read cells from it. magicSprite and all five magicSprites share the magic bitmap, and
 * wheelSprite and wheelSpriteN share the wheel bitmap.
 */
package com.evnovo.csn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evnovo.csn.BitmapLoader;
import com.evnovo.csn.R;
import com.evnovo.sprites.drawable.SpriteDrawable;
import com.evnovo.sprites.drawable.TiledSprite;

public final class SpriteSheets {

    public Context context;

    public SpriteDrawable magicSprite;
    public SpriteDrawable wheelSprite, wheelSpriteN;
    SpriteDrawable explosionSprite;
    public int frameWidth, frameHeight;
    public SpriteDrawable[] magicSprites;

    public SpriteSheets(Context context, int frameWidth, int frameHeight) {

        this.context = context;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;

        int balloonWidth = frameWidth;
        int balloonHeight = frameHeight;

        // The explosion sheet is requested at 16 frames each way. Dividing the loaded size by 16
        // gives the cell size actually used, so 64x64 frames ask for 1024x1024.
        Bitmap explosions = BitmapLoader.loadScaledBitmap(this.context, R.drawable.explosions,
                balloonWidth * 16, balloonHeight * 16);

        int explosionRes_X = explosions.getWidth() / 16;
        int explosionRes_Y = explosions.getHeight() / 16;

        explosionSprite = new TiledSprite(
                explosions, 12, 4, 8, explosionRes_X, explosionRes_Y, 32);

        // The magic sheet is cut into 5 columns and 3 rows, so its cell size comes from dividing
        // the loaded width by 5 and the height by 3.
        Bitmap magic = BitmapLoader.loadScaledBitmap(this.context, R.drawable.magic_003,
                frameWidth * 5, frameHeight * 3);

        int magicRes_X = magic.getWidth() / 5;
        int magicRes_Y = magic.getHeight() / 3;

        magicSprite = new TiledSprite(
                magic, 0, 3, 5, magicRes_X, magicRes_Y, 15);

        // All five are built with the same arguments as magicSprite over the same bitmap.
        magicSprites = new TiledSprite[5];

        magicSprites[0] = new TiledSprite(
                magic, 0, 3, 5, magicRes_X, magicRes_Y, 15);

        magicSprites[1] = new TiledSprite(
                magic, 0, 3, 5, magicRes_X, magicRes_Y, 15);

        magicSprites[2] = new TiledSprite(
                magic, 0, 3, 5, magicRes_X, magicRes_Y, 15);

        magicSprites[3] = new TiledSprite(
                magic, 0, 3, 5, magicRes_X, magicRes_Y, 15);

        magicSprites[4] = new TiledSprite(
                magic, 0, 3, 5, magicRes_X, magicRes_Y, 15);

        Bitmap wheel = BitmapFactory.decodeResource(this.context.getResources(),
                R.drawable.f3);

        // The wheel strip is frameHeight tall and 1.785 times as wide, cut into five cells in one
        // row. For frameHeight 100 the strip is 178x100 and each cell is 35x100.
        wheel = Bitmap.createScaledBitmap(wheel, (int) (frameHeight * 1.785f),
                frameHeight, true);

        int wheelRes_X = wheel.getWidth() / 5;
        int wheelRes_Y = wheel.getHeight() / 1;

        wheelSprite = new TiledSprite(
                wheel, 0, 1, 5, wheelRes_X, wheelRes_Y, 5);

        // wheelSpriteN is built from the same bitmap and arguments as wheelSprite.
        wheelSpriteN = new TiledSprite(
                wheel, 0, 1, 5, wheelRes_X, wheelRes_Y, 5);

    }

}
