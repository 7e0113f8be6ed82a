/*
 * Draws a grid of pay cards, one per pay-table row, each showing a symbol image and a text line
 * per nonzero entry. The constructor takes symbol resource IDs and the pay table from a
 * SlotEngine. onSizeChanged decodes and scales the images, measures text and builds the gradient
 * and bounds, and onDraw uses all of them, so it must not run before a resize. Each card is drawn
 * in its own coordinate space by translating the canvas and restoring it afterwards.
 */
package com.evnovo.csn.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

import com.evnovo.csn.SlotEngine;

import java.util.HashMap;

public final class WinGridView extends View {

	Paint paint;
	float viewWidth;
	float viewHeight;
	float cellMargin;
	float innerMargin;
	float textHeight;
	int gridColor;
	int backgroundColor;
	RectF bounds;
	RectF[][] cellRects;
	Matrix baseMatrix;
	Matrix cellMatrix;
	Matrix clipMatrix;
	Shader gradient;
	int[] symbolIds;
	/**
	 * One row per card; entry k is shown as k + 1 followed by its value, zero entries are skipped
	 * and negative entries are shown through jackpotLabels.
	 */
	int[][] payCounts;
	public Bitmap[] symbols;

	/**
	 * Text shown in place of a number for negative pay-table entries.
	 */
	static HashMap<Integer, String> jackpotLabels; 
	
	static {
		
		jackpotLabels = new HashMap<Integer, String>();
		jackpotLabels.put(-1, "JPot");
		jackpotLabels.put(-2, "FSpin");
		jackpotLabels.put(-3, "FSpin");
		
	}
	
	public WinGridView(Context context, SlotEngine slotEngine) {
		super(context);

		cellRects = new RectF[5][3];
		
		symbols = new Bitmap[12];
		baseMatrix = new Matrix();
		cellMatrix = new Matrix();
		clipMatrix = new Matrix();

		backgroundColor = 0xFF1C4B16;
		gridColor = 0x70010101;
		
		symbolIds = slotEngine.getSymbolImages();
		// getPayTable's result must be an int[][], or this cast throws ClassCastException.
		payCounts = (int[][]) slotEngine.getPayTable();
		
		paint = new Paint();
		paint.setAntiAlias(true);
		Typeface symbolFont = Typeface.create(Typeface.MONOSPACE, Typeface.ITALIC);
		paint.setColor(0xFFFFFFFF);
		paint.setTextAlign(Paint.Align.CENTER);
		
	}

	@Override
	protected final void onDraw(Canvas canvas) {

		// Card sizes follow the view height: a 500-pixel view gives cards 200 high and 160 wide
		// with 16-pixel margins.
		float cellHeight = viewHeight*0.4f;
		
		float cellWidth = cellHeight*0.8f;
		
		cellMargin = cellWidth*0.1f;
		innerMargin = cellMargin*0.4f;

		paint.setColor(backgroundColor);

		paint.setColor(gridColor);
		canvas.drawRect(bounds, paint);
		
		// One card per pay-table row; symbols must have at least as many entries as payCounts has
		// rows.
		for (int i = 0; i < payCounts.length; i++) {
			
			// Restoring to this save at the end of the loop undoes the card's translation, so the
			// next card is positioned from the origin again.
			int saveId = canvas.save();
			
			// Cells are laid out six per row
			float x = i % 6;
			// Integer division gives the row: entry 7 lands in column 1, row 1, and a
			// 500-pixel-high view translates it to (192, 232).
			float y = i / 6;
			
			paint.setColor(0xFFFFFFFF);
			paint.setStyle(Paint.Style.FILL);

			// The shader applies in the translated coordinates, so each card's gradient is
			// centered on its own top-left corner.
			paint.setShader(gradient);
			
			cellMatrix.setTranslate(cellMargin + x*(cellMargin + cellWidth),
					cellMargin + y*(cellMargin + cellHeight));
			canvas.concat(cellMatrix);
			
			RectF cellRect = new RectF(0, 0, cellWidth, cellHeight);

			paint.setColor(0xFFD1D1D1);
			float margin = cellWidth*0.1f;
			canvas.drawRoundRect(cellRect, margin, margin, paint);
			
			// Clears the shader so the text panel and the text use plain colors.
			paint.setShader(null);
			paint.setColor(0xFFFFFFFF);
			
			// A panel for the payout text, inset 8% of the card width at the sides and bottom and
			// starting 27% down, which leaves the top for the symbol.
			RectF textRect = new RectF(
					cellRect.left + cellWidth*0.08f,
					cellRect.top + cellHeight*0.27f,
					cellRect.right - cellWidth*0.08f,
					cellRect.bottom - cellWidth*0.08f);

			paint.setColor(0xFF000000);
			canvas.drawRect(textRect, paint);

			// The symbol sits at the card's top-left corner, above the panel.
			canvas.drawBitmap(symbols[i], 0, 0, null);

			paint.setColor(0xFFFFFFFF);

			paint.setTextAlign(Paint.Align.LEFT);

			float textY = textRect.top;
			
			// Walks the entries from highest to lowest index, so the largest count prints first.
			// Each printed line moves 1.2 text heights down and zero entries add no line; {0, 5,
			// 20} prints "3 - 20" then "2 - 5".
			for (int k = payCounts[i].length - 1; k >= 0; k--)
				if (payCounts[i][k] > 0) {
					textY += textHeight*1.2f;
					canvas.drawText(String.valueOf(k + 1) + " - " +
							payCounts[i][k], textRect.left, textY, paint);
				}
				else if (payCounts[i][k] < 0) {
					textY += textHeight*1.2f;
					canvas.drawText(String.valueOf(k + 1) + " - " +
							jackpotLabels.get(payCounts[i][k]),
							textRect.left, textY, paint);
				}
			
			canvas.restoreToCount(saveId);
			
		}

	}

	@Override
	protected final void onSizeChanged(int w, int h, int prevW, int prevH) {
		
		viewWidth = w;
		viewHeight = h;
		
		// Text is 2% of the view width and symbol images are twice that, so a 1000-pixel-wide view
		// gets 20-pixel text and 40 × 40 images.
		float textSize = w*0.02f;
        paint.setTextSize(textSize);
        Rect rect = new Rect();
        // End index 1 measures only the first character.
        paint.getTextBounds("Ag", 0, 1, rect);
        textHeight = rect.height();
		// The radius is 0.7 of the view height, and MIRROR reflects the gradient beyond that
		// radius.
		gradient = new RadialGradient(0, 0, h*0.7f, 0xFFD1D1D1, 0xFF121212,
				Shader.TileMode.MIRROR);

		// Resized to match symbolIds, replacing the array created in the constructor.
		symbols = new Bitmap[symbolIds.length];
		float size = textSize*2;
		
		for (int i = 0; i < symbols.length; i++) {
			symbols[i] = BitmapFactory.decodeResource(getContext().getResources(), symbolIds[i]);
			symbols[i] = Bitmap.createScaledBitmap(symbols[i], (int)size,
					(int)size, true);
		}
		
		bounds = new RectF(0, 0, viewWidth, viewHeight);
		
		super.onSizeChanged(w, h, prevW, prevH);

	}
	
}
