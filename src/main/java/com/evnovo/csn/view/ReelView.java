/*
 * A Sprite that paints the reel window of a reel game. For every non-null reel it draws three
 * visible symbols stacked in that reel's column and shifted by the reel's offset. It then draws
 * the win lines when enabled, two wheel sprites at the sides, a blinking hint while a payout is
 * pending, and an optional overlay. The constructor lays out columns and rows as fractions of the
 * given size for 5-reel or 3-reel engines, loads the symbol bitmaps and scales the payline bitmap.
 * For any other reel count it leaves the layout unset.
 */
package com.evnovo.csn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import com.evnovo.csn.R;
import com.evnovo.csn.SlotController;
import com.evnovo.csn.SlotEngine;
import com.evnovo.slots.games.ReelGame;
import com.evnovo.libb.spin.SpinScene;
import com.evnovo.sm.Reel;
import com.evnovo.sprites.Sprite;
import com.evnovo.sprites.drawable.BitmapSprite;
import com.evnovo.sprites.drawable.SpriteDrawable;

public final class ReelView extends Sprite {
	
	ReelGame reelGame;
	SlotController controller;
	
	public SlotEngine engine;
	
	private SpinScene overlay;
	
	WinLineDrawer winLines;
	
	Context context;
	
	SpriteDrawable[] symbols;
	SpriteSheets spriteSheets;
	
	BlurGrid blurGrid;
	
	Paint paint = new Paint();
	Paint linePaint;
	
	/**
	 * Left edge of each column and top of each row, as fractions of the view size.
	 */
	float[] reelX = new float[5];
	float[] reelY = new float[3];

	/**
	 * Win lines are drawn only when winLines is set and this is true.
	 */
	boolean drawingWins = false;
	
	RectF area;
	
	float symbolSize;
	
	int height;
	int width;
	
	int colorA = 0xff8c7853;
	int colorB = 0xffd9d919;
	int colorC = 0xff856363;
	int colorD = 0xffe6e8fa;
	
	Bitmap paylineBitmap;
	
	public ReelView(Context context, int width, int height, SlotController controller) {
		this.context = context;
		this.controller = controller;
		
		// controller.game must be a ReelGame, or this cast throws ClassCastException.
		reelGame = (ReelGame) controller.game;
		engine = reelGame.engine;
		
		paint.setColor(Color.BLACK);
		
		linePaint = new Paint();
		linePaint.setColor(0xAAFFFFFF);
		linePaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL));
		
		Paint innerGlow = new Paint();
		innerGlow.setColor(Color.WHITE);
		innerGlow.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.INNER));
		
		int reelCount = reelGame.engine.getReelCount();
		
		// reel positions are given as fractions of the view size
		if (reelCount == 5) {
			this.width = width;
			this.height = height;
			// e.g. height 600 gives 60 px on each side.
			float margin = this.height * 0.1f; // side margin, 10% of the height
			area = new RectF(margin, 0, this.width - margin, this.height);
			
			area.width();
			area.height();
			
			// Width 1000 gives 130 px symbols in columns at 100, 270, 437, 600 and 765, leaving
			// about 35 to 40 px between them.
			this.symbolSize = this.width * 0.13f;
			
			reelX[0] = this.width * 0.1f;
			reelX[1] = this.width * 0.27f;
			reelX[2] = this.width * 0.437f;
			reelX[3] = this.width * 0.6f;
			reelX[4] = this.width * 0.765f;
			
			reelY[0] = this.height * 0.07f;
			reelY[1] = this.height * 0.37f;
			reelY[2] = this.height * 0.67f;
			
			blurGrid = new BlurGrid(reelX, reelY, symbolSize);
			
			loadSprites();
			
			// load payline bitmap
			paylineBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.payline);
			// The payline is scaled to 7.7% of the height and keeps its aspect ratio: a 400x40
			// bitmap at height 1000 gives 77 px, coef 1.925 and width 770.
			float payHeight = height * 0.077f;
			float coef = payHeight / (float) paylineBitmap.getHeight();
			float payWidth = (float) paylineBitmap.getWidth() * coef;
			
			paylineBitmap = Bitmap.createScaledBitmap(paylineBitmap, (int) payWidth, (int) payHeight, true);
		}
		
		if (reelCount == 3) {
			this.width = width;
			this.height = height;
			float margin = this.height * 0.1f; // side margin, 10% of the height
			area = new RectF(margin, 0, this.width - margin, this.height);
			
			area.width();
			area.height();
			
			// Three reels get larger symbols, 15% of the width, in columns at 12%, 42% and 70%.
			this.symbolSize = this.width * 0.15f;
			
			reelX[0] = this.width * 0.12f;
			reelX[1] = this.width * 0.42f;
			reelX[2] = this.width * 0.7f;
			
			reelY[0] = this.height * 0.07f;
			reelY[1] = this.height * 0.37f;
			reelY[2] = this.height * 0.67f;
			
			blurGrid = new BlurGrid(reelX, reelY, symbolSize);
			
			loadSprites();
			
			// load payline bitmap
			paylineBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.payline);
			float payHeight = height * 0.077f;
			float coef = payHeight / (float) paylineBitmap.getHeight();
			float payWidth = (float) paylineBitmap.getWidth() * coef;
			
			paylineBitmap = Bitmap.createScaledBitmap(paylineBitmap, (int) payWidth, (int) payHeight, true);
		}
	}
	
	private void loadSprites() {
		// reel.visibleSymbols values index this array, so they must be below the number of bitmaps
		// loaded.
		Bitmap[] bitmaps = BitmapScaler.loadScaledBitmaps(context, engine.getSymbolImages(), (int) symbolSize);
		symbols = new SpriteDrawable[bitmaps.length];
		
		for(int i=0; i<symbols.length; i++) {
			symbols[i] = new BitmapSprite(bitmaps[i]);
		}
		
		// The wheel sprites drawn in draw come from these sheets, built at symbol size.
		spriteSheets = new SpriteSheets(context, (int) symbolSize, (int) symbolSize);
	}
	
	public final void clearOverlay() {
		// Once cleared, draw skips the overlay.
		overlay = null;
	}
	
	/**
	 * Counts 50 per draw call rather than real time, so the blink rate follows the draw rate.
	 */
	int animTime = 0;
	
	@Override
	public final void draw(Canvas canvas) {
		if (canvas != null) {
			height = canvas.getHeight();
			
			System.currentTimeMillis();
			
			// Erases the previous frame to transparent before drawing.
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			
			paint.setColor(Color.WHITE);
			
			Reel[] reels = reelGame.reels;
			
			if (reels != null) {
				for(int i=0; i<reels.length; i++) {
					Reel current = reels[i];
					if (current == null) {
						continue;	
					}
					
					canvas.getHeight();
					
					// The symbols come from this lookup through controller.game; current is used
					// only for the null check.
					Reel reel = ((ReelGame) controller.game).reels[i];
					
					SpriteDrawable sprite = symbols[reel.visibleSymbols[0]];
					float spriteX = reelX[i];
					// Every row adds the same offset, so the column's three symbols scroll
					// together.
					float spriteY = reelY[0] + reel.offset;
					sprite.draw(canvas, spriteX, spriteY);
					
					sprite = symbols[reel.visibleSymbols[1]];
					spriteX = reelX[i];
					spriteY = reelY[1] + reel.offset;
					sprite.draw(canvas, spriteX, spriteY);
					
					sprite = symbols[reel.visibleSymbols[2]];
					spriteX = reelX[i];
					spriteY = reelY[2] + reel.offset;
					sprite.draw(canvas, spriteX, spriteY);
				}
			}
			
			if (winLines != null) {
				if (drawingWins) {
					winLines.drawWinLines(canvas);
				}
			}
			
			// The wheel sprites sit at 2.5% and 93% of the width, 17.6% down.
			float switchWidth = width * 0.025f;
			float switchHeight = height * 0.176f;
			spriteSheets.wheelSprite.draw(canvas, switchWidth, switchHeight);
			
			final float WIDTH_VOL = 0.93f;
			
			switchWidth = width * WIDTH_VOL;
			spriteSheets.wheelSpriteN.draw(canvas, switchWidth, switchHeight);
			
			animTime += 50;
			
			// blink the hint every half second while a payout is pending
			if (controller.game.hasPayout() && (animTime % 1000) > 500) {
				float tapX = canvas.getWidth() * 0.3f;
				float tapY = canvas.getHeight() - paint.getTextSize();
				float textSize = this.height * 0.05f;
				paint.setTextSize(textSize);
				paint.setColor(Color.WHITE);
				canvas.drawText("TAP TO DOUBLE THE AMMOUNT", tapX, tapY, paint);
			}
			
			if (overlay != null) {
				overlay.draw(canvas);
			}
		}
	}
	
	public final void setOverlay(SpinScene overlay) {
		// Only 3-reel engines take an overlay; otherwise the current one stays.
		if (reelGame.engine.getReelCount() == 3) {
			this.overlay = overlay;
		}
	}
}
