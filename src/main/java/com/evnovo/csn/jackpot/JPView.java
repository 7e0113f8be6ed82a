/*
 * Draws a row of jackpot boxes, each a filled rectangle with an icon on the left and its value
 * text centred in the space that remains. onSizeChanged builds three boxes sized from the view
 * height and loads their icons: a 15-frame TiledSprite strip and two still bitmaps. It then starts
 * a JackpotRefresher that copies pool text into the boxes and requests redraws. onDraw reads
 * slots, so it relies on onSizeChanged having run first. onDetachedFromWindow stops the refresher.
 */
package com.evnovo.csn.jackpot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evnovo.csn.BitmapLoader;
import com.evnovo.csn.R;
import com.evnovo.csn.SlotController;
import com.evnovo.sprites.drawable.BitmapSprite;
import com.evnovo.sprites.drawable.SpriteDrawable;
import com.evnovo.sprites.drawable.TiledSprite;

public class JPView extends View {

	/**
	 * Built in onSizeChanged and null until then; the refresher thread writes each box's text
	 * through this array.
	 */
	JackpotSlot[] slots;
	
	SlotController controller;
	
	float width;
	float height;
	
	RectF bounds;
	
	/**
	 * Gap between boxes, 5% of the view width.
	 */
	float slotSpacing;
	
	JackpotRefresher refresher;
	
	Paint paint = new Paint();
	
	int backgroundColor = 0xff9a5a1d;
	
	public JPView(Context context) {
		super(context);
	}
	
	public JPView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public JPView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setController(SlotController controller) {
		this.controller = controller;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Each box is drawn at the local origin and the canvas then moves right, e.g. height 40
		// and width 400 give boxes 120 wide at x = 0, 140 and 280.
		for(int i=0; i<slots.length; i++) {
			JackpotSlot slot = slots[i];
			slot.paint.setColor(slot.color);
			canvas.drawRect(slot.rect,  slot.paint);
			
			// The icon area is square, as wide as the box is tall.
			int xSpace = slot.height;								// left side for icon
			int spriteHeight = slot.height;

			if (slot.sprite != null) {
				float spriteY =  0.5f * (slot.height - slot.sprite.getHeight());	// center sprite on the y axis
				slot.sprite.draw(canvas, 0, spriteY);
			}
			
			slot.paint.setColor(Color.WHITE);
			slot.paint.setTextAlign(Align.CENTER);
			slot.paint.setTextSize(spriteHeight / 2);
			
			// x centres the text right of the icon: width 120, height 40 gives 40 + 80 * 0.5 = 80,
			// with the baseline at y = 26.
			float x = xSpace + (slot.width - xSpace) * 0.5f;
			float y = spriteHeight * 0.65f;
			
			canvas.drawText(slot.text, x, y, slot.paint);
			
			// Translations build up over the loop, so each box's drawing code stays in its own
			// local coordinates.
			canvas.translate(slots[i].width + slotSpacing, 0);
		}
		super.onDraw(canvas);
	}
	
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		bounds = new RectF(0, 0, w, h);
		width = w;
		height = h;
		
		slotSpacing = width * 0.05f;
		
		paint.setAntiAlias(true);
		
		Context context = getContext();
		// The height, truncated, sets every size: each box is three heights wide.
		int side = (int) height;
		int slotWidth = side * 3;
		
		// The strip is scaled to 15 frames side by side, so one frame is a tenth of a fifteenth:
		// dia.getWidth() / 15.
		Bitmap dia = BitmapLoader.loadScaledBitmap(context, R.drawable.dia_sprite_128_transp, side*15, side);	// sprite
		int frameWidth = dia.getWidth() / 15;
		int frameHeight = dia.getHeight();
		SpriteDrawable sprite = new TiledSprite(dia, 0, 1, 15, frameWidth, frameHeight,  15);
		
		Bitmap seven = BitmapLoader.loadScaledBitmap(context, R.drawable.red_seven, side, side);									// bitmap
		SpriteDrawable sevenD = new BitmapSprite(seven);		
		
		Bitmap cherry = BitmapLoader.loadScaledBitmap(context, R.drawable.cherry, side, side);									// bitmap
		SpriteDrawable sc = new BitmapSprite(cherry);
		
		JackpotSlot j1 = new JackpotSlot(slotWidth, side);
		j1.sprite = sprite;
		JackpotSlot j2 = new JackpotSlot(slotWidth, side);
		j2.sprite = sevenD;
		JackpotSlot j3 = new JackpotSlot(slotWidth, side);
		j3.sprite = sc;
		
		
		System.out.println("sprite.getHeight(): " + sprite.getHeight());
		System.out.println("sc.getHeight(): " + sc.getHeight());
		
		// Every size change replaces all three boxes, so texts and sprites start fresh.
		slots = new JackpotSlot[3];
		slots[0] = j1;
		slots[1] = j2;
		slots[2] = j3;
		
		// The refresher copies the pool text into the slots and requests a redraw every 50 ms. A
		// new size replaces the one started for the old size.
		if (refresher != null) {
			refresher.stopped = true;
		}
		refresher = new JackpotRefresher(this);
		refresher.start();
		
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * The bar leaves the window only with its activity, so its refresher ends here.
	 */
	@Override
	protected void onDetachedFromWindow() {
		if (refresher != null) {
			refresher.stopped = true;
		}
		super.onDetachedFromWindow();
	}

}
