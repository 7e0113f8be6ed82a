/*
 * Shows the engine's pay table as a grid of cards, five per row, one card per pay-table row.
 * onSizeChanged sizes the cells from the view height, scales the card background and symbol
 * images, and measures the line height. onDraw uses all of those fields, so a size must be set
 * before the first draw. Each card lists its row's nonzero entries, with numbers shown as written
 * and negative codes shown as text from labelsById.
 */
package com.evnovo.csn.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.evnovo.csn.R;
import com.evnovo.csn.SlotEngine;

import java.util.HashMap;

public final class BonusGridView extends View {
	/**
	 * Maps negative pay-table codes to the text shown in place of a number. A negative code with
	 * no entry gets null from the map and is drawn as the text null.
	 */
	static HashMap<Integer, String> labelsById;
	int[][] counts;	
	int[] symbolIds;
	public Bitmap[] symbols = new Bitmap[12];
	Matrix matrix = new Matrix();
	Matrix cellMatrix = new Matrix();
	Matrix tileMatrix = new Matrix();
	Paint paint = new Paint();
	float width, height;
	float cellWidth, cellHeight;
	RectF[][] cellRects = new RectF[5][3];
	Bitmap background;	
	int backColor = 0x9912132b;
	int frameColor = 0xff1c4b16;
	
	static
	{
		labelsById = new HashMap<Integer, String>();
		labelsById.put(-1, "JPot");
		labelsById.put(-2, "FSpin");
		labelsById.put(-3, "FSpin");
	}
	RectF bounds;
	float padding, smallPadding;
	float lineHeight;

	public BonusGridView(Context context, SlotEngine engine) {
		super(context);
		symbolIds = engine.getSymbolImages();
		// The pay table is cast to int[][], and each row becomes one card. onDraw also indexes
		// symbols by that row, so there must be at least as many symbol images as rows.
		counts = (int[][]) engine.getPayTable();
		paint.setAntiAlias(true);
		Typeface boldMono = Typeface.create(Typeface.MONOSPACE, Typeface.ITALIC);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Align.CENTER);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		padding = cellWidth * 0.1f;
		smallPadding = padding * 0.4f;
		paint.setColor(backColor);
		canvas.drawRoundRect(bounds, width * 0.01f, width * 0.01f, paint);

		for(int j = 0; j < counts.length; j++){
			// Saving here and restoring at the end of the loop stops each card's translation from
			// adding onto the next card's.
			int saveCount = canvas.save();
			paint.setColor(Color.WHITE);
			paint.setStyle(Style.FILL);
			// Cards fill rows of five. For example, j = 7 gives col 2 and row 1, so the card moves
			// right by padding + 2 * (cellWidth + padding) and down by padding + cellHeight +
			// padding.
			int col = j % 5;
			int row = j / 5;
			cellMatrix.setTranslate(padding + col * (cellWidth + padding), padding + row * (cellHeight + padding));
			canvas.concat(cellMatrix);
			RectF cellRect = new RectF(0, 0, cellWidth, cellHeight);
			paint.setColor(0xffd1d1d1);
			canvas.drawBitmap(background, 0, 0, null);
			paint.setShader(null);
			paint.setColor(Color.WHITE);
			// For a 144 by 180 cell, the text panel spans 11.52 to 132.48 across and 48.6 to
			// 168.48 down.
			RectF innerRect = new RectF(cellRect.left + cellWidth * 0.08f, cellRect.top + cellHeight * 0.27f, cellRect.right - cellWidth * 0.08f, cellRect.bottom - cellWidth * 0.08f);
			paint.setColor(Color.BLACK);
			canvas.drawRect(innerRect, paint);			
			canvas.drawBitmap(symbols[j], 0, 0, null);

			// draw text
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Align.LEFT);
			float y = innerRect.top;
			float textOffset = 1.2f * lineHeight;

			// Walks the entries from the highest index down, labelling each with its 1-based
			// index, so index 4 holding 500 reads "5 - 500". Zero entries are skipped and take no
			// line.
			for (int i = (counts[j].length - 1); i >= 0 ; i--)
			{			
				if(counts[j][i] > 0){
					y += textOffset;
					canvas.drawText((i + 1) + " - " + counts[j][i], innerRect.left, y, paint);
				}
				if(counts[j][i] < 0){
					y += textOffset;
					canvas.drawText((i + 1) + " - " + labelsById.get(counts[j][i]), innerRect.left, y, paint);
				}
			}

			canvas.restoreToCount(saveCount);	
		}
	}


	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		width = w;
		height = h;
		// Card size follows the height only: h = 400 gives cells 180 tall and 144 wide, and onDraw
		// then uses a padding of 14.4.
		cellHeight = height * 0.45f;
		cellWidth = cellHeight * 0.8f;
		background = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.card_bg_1);
		background = Bitmap.createScaledBitmap(background, (int)cellWidth, (int)cellHeight, true);
		System.out.println("w: " + w);
		System.out.println("h: " + h);

		paint.setTextSize(0.0264f * w);
		Rect bounds = new Rect();

		paint.getTextBounds("Ag", 0, 1, bounds);
		lineHeight = bounds.height();
		symbols = new Bitmap[symbolIds.length];
		for(int i = 0; i < symbols.length; i++ )
		{
			symbols[i] = BitmapFactory.decodeResource(getContext().getResources(), symbolIds[i]);
			symbols[i] = Bitmap.createScaledBitmap(symbols[i], (int)(2 * paint.getTextSize()), (int)(2 * paint.getTextSize()), true);
		}

		this.bounds = new RectF(0, 0, width, height);
		super.onSizeChanged(w, h, oldw, oldh);		
	}
}
