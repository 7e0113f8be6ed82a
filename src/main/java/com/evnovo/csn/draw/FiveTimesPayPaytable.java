/*
 * Draws a slot paytable of nine rows on a Canvas, with a block of three symbols on each side and
 * three colored prize columns between them. onSizeChanged must run before onDraw, because it loads
 * and scales the bitmaps and computes every size that onDraw uses. Each size is derived from the
 * view height, and the total width is centered. onDraw paints the background, the left symbols,
 * the columns, the prize labels, the row lines and then the right symbols. The Paint is shared, so
 * each step sets its own color before drawing.
 */
package com.evnovo.csn.draw;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.evnovo.csn.R;

public final class FiveTimesPayPaytable extends View {
  
// ---------------------------- Fields -------------------------------  
int viewWidth, viewHeight;
float marginLeft;
/**
 * Side of one square symbol cell, and also the height of each row.
 */
float cellSize;
float textHeight;
/**
 * Gap between the row bottom and the text baseline that centers the glyph vertically in its row.
 */
float textOffset;
float cornerX, cornerY;
Paint paint = new Paint();
/**
 * Widths of the three prize columns, from left to right.
 */
float widthA, widthB, widthC;

// backgroundColor & colorXXXColumn are ARGB colors 
int backgroundColor = 0x70010101;
int colorRedColumn = 0xFF68A491;
int colorBlueColumn = 0xFF8F79A2;
int colorGoldColumn = 0xFF8A53A3;

/**
 * Scaled symbol bitmaps, indexed by the load order in onSizeChanged; drawSymbolRow reads them by
 * these indexes.
 */
public Bitmap[] images = new Bitmap[12]; 
RectF bounds;

// ---------------------------- Methods -------------------------------

// constructor
public FiveTimesPayPaytable(Context context) {
  super(context);
  paint.setAntiAlias(true);
  Typeface boldFont = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
  paint.setTypeface(boldFont);
  paint.setColor(0xFFFFFFFF); // default text color
  paint.setTextAlign(Paint.Align.CENTER); // horizontal center
} // end of constructor

@Override protected final void onSizeChanged (int w, int h, int oldw, int oldh) {
  viewWidth = w;
  viewHeight = h;

  Resources RS = getContext().getResources();
  images[0] = BitmapFactory.decodeResource(RS, R.drawable.five_times_pay_256);
  images[1] = BitmapFactory.decodeResource(RS, R.drawable.seven_red_v1);
  images[2] = BitmapFactory.decodeResource(RS, R.drawable.one_bar_seven_v1);
  images[3] = BitmapFactory.decodeResource(RS, R.drawable.mixed_seven_v1);
  images[4] = BitmapFactory.decodeResource(RS, R.drawable.triple_bar_v1);
  images[5] = BitmapFactory.decodeResource(RS, R.drawable.double_bar_v1);
  images[6] = BitmapFactory.decodeResource(RS, R.drawable.one_bar_v1);
  images[7] = BitmapFactory.decodeResource(RS, R.drawable.cherry);
  images[8] = BitmapFactory.decodeResource(RS, R.drawable.any_blank);
  images[9] = BitmapFactory.decodeResource(RS, R.drawable.any_bar);
  images[10] = BitmapFactory.decodeResource(RS, R.drawable.any_two);
  images[11] = BitmapFactory.decodeResource(RS, R.drawable.any_one);
  
  // widths and heights
  cellSize = viewHeight * 0.11f;
  widthA = cellSize * 2.2f;
  widthB = cellSize * 2.3f;
  widthC = cellSize * 2.6f;
  marginLeft = viewWidth * 0.06f;
  // Total content width is six cells plus the three columns, which is 13.1 cells; half the
  // remainder becomes the left margin. For example, w = 800 and cellSize = 44 give (800 - 264 -
  // 312.4) / 2 = 111.8.
  marginLeft = (viewWidth - cellSize * 6f - (widthA + widthB +widthC)) * 0.5f; 
  
  float textHeightPercent = 9.1f;
  paint.setTextSize(viewHeight * textHeightPercent / 100f);
  Rect textRect = new Rect();
  // The end index 1 measures only the first character, "A".
  paint.getTextBounds("Ag", 0, 1, textRect);
  textHeight = textRect.height();
  textOffset = (cellSize - textHeight) * 0.5f;
  
  // scale the images
  for (int i=0; i<images.length; i++) {
    // Each bitmap becomes a cellSize square, so a symbol drawn at x + n * cellSize lands exactly
    // in cell n.
    images[i] = Bitmap.createScaledBitmap(images[i], (int) cellSize, (int) cellSize, true);
  }
  
  // set corners of rounded rectangle 
  float cornerPercent = 50f;
  // A radius of half a cell makes the column tops and bottoms fully rounded.
  cornerX = cellSize * cornerPercent / 100f;
  cornerY = cellSize * cornerPercent / 100f;
  
  bounds = new RectF(0, 0, viewWidth, viewHeight);
  
  // call the super
  super.onSizeChanged(w, h, oldw, oldh);
} // end of method onSizeChanged

// shrink the rectangle horizontally
private void insetRect(RectF rect) {
  // Shrinks each side by 0.5% of the width, so neighbouring columns show a gap of 1% of the width
  // between them.
  float insetX = viewWidth * 0.5f / 100f; // inset on the left and right 
  rect.left += insetX;
  rect.right -= insetX;
}


@Override protected final void onDraw (Canvas canvas) {
  // draw background
  paint.setColor(backgroundColor);
  // The background is near-black with alpha 0x70, so whatever lies behind the view shows through.
  canvas.drawRect(bounds, paint);
  
  // draw 9 rows of 3 symbols 
  float rowPos = 0;
  int x = 0, y = 0, z = 0;
  float marginLeft = this.marginLeft;
  float cellSize = this.cellSize;  
  
  rowPos = 0 * cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, x, y, z);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 1, 1, 1);
   
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 2, 2, 2);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 3, 3, 3);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 4, 4, 4);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 5, 5, 5);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 6, 6, 6);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 8, 8, 8);
  
  rowPos += cellSize;
  // The last left row mixes two images[11] symbols with images[7].
  drawSymbolRow(canvas, marginLeft, rowPos, 11, 11, 7);
  
  // draw color columns
  float startPos = marginLeft + 3 * cellSize;
  paint.setColor(colorRedColumn);
  RectF redColumn = new RectF(startPos, 0, startPos + widthA, viewHeight);
  insetRect(redColumn);
  canvas.drawRoundRect(redColumn, cornerX, cornerY, paint);
  
  startPos += widthA; // move right 
  paint.setColor(colorBlueColumn);
  RectF blueColumn = new RectF(startPos, 0, startPos + widthB, viewHeight);
  insetRect(blueColumn);
  canvas.drawRoundRect(blueColumn, cornerX, cornerY, paint);
  
  startPos += widthB; // move right 
  paint.setColor(colorGoldColumn);
  RectF goldColumn = new RectF(startPos, 0, startPos + widthC, viewHeight);
  insetRect(goldColumn);
  canvas.drawRoundRect(goldColumn, cornerX, cornerY, paint);
  
  startPos = marginLeft + 3 * cellSize;
  paint.setColor(0xFFFFFFFF);
  rowPos = 0; 
  // Each row's three prizes follow a 1x, 2x, 3x pattern across the red, blue and gold columns.
  drawTripleLabels(canvas, startPos, rowPos, widthA, widthB, widthC, "2000", "4000", "6000");
  
  rowPos += cellSize;
  drawTripleLabels(canvas, startPos, rowPos, widthA, widthB, widthC, "60", "120", "180");

  rowPos += cellSize;
  drawTripleLabels(canvas, startPos, rowPos, widthA, widthB, widthC, "50", "100", "150");

  rowPos += cellSize;
  drawTripleLabels(canvas, startPos, rowPos, widthA, widthB, widthC, "40", "80", "120");

  rowPos += cellSize;
  drawTripleLabels(canvas, startPos, rowPos, widthA, widthB, widthC, "30", "60", "90");

  rowPos += cellSize;
  drawTripleLabels(canvas, startPos, rowPos, widthA, widthB, widthC, "20", "40", "60");

  rowPos += cellSize;
  drawTripleLabels(canvas, startPos, rowPos, widthA, widthB, widthC, "10", "20", "30");

  rowPos += cellSize;
  drawTripleLabels(canvas, startPos, rowPos, widthA, widthB, widthC, "5", "10", "15");

  rowPos += cellSize;
  drawTripleLabels(canvas, startPos, rowPos, widthA, widthB, widthC, "2", "4", "6");

  // draw lines at same intervals
  float y2 = 0;
  // Eight lines fall on the boundaries between the nine rows, at y = cellSize through 8 *
  // cellSize.
  for (int r=0; r<8; r++) {
    y2 += cellSize;
    paint.setColor(0xFFA1A1A1);
    canvas.drawLine(0, y2, viewWidth, y2, paint);
    paint.setColor(0xFFFFFFFF); // white
  }
  
  // draw the right column of symbols
  startPos = marginLeft + 3 * cellSize + widthA + widthB + widthC;
  x = 0; y = 0; z = 0;
  rowPos = 0 * cellSize;
  drawSymbolRow(canvas, startPos, rowPos, x, y, z);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 1, 1, 1);
   
  rowPos += cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 2, 2, 2);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 3, 3, 3);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 4, 4, 4);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 5, 5, 5);
  
  rowPos += cellSize;
  // From this row on, the right block uses indexes 7 and 10, unlike the left block.
  drawSymbolRow(canvas, startPos, rowPos, 7, 7, 7);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 10, 10, 7);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 11, 11, 7);
  
  super.onDraw(canvas);
} // end of method onDraw

// draw three labels, each centered in its column
private void drawTripleLabels (Canvas c, float x, float y, float width, float widthB, float widthC, 
    String text1, String text2, String text3) {
  float Y = y + cellSize;
  Y = Y - textOffset;
  
  // width is the first column's width, and x is that column's left edge.
  float X = x + width * 0.5f;
  c.drawText(text1, X, Y, paint);
  
  // Adding half the current width and half the next width moves X from one column's center to the
  // next. For example, with widths 96.8 and 101.2, X goes from x + 48.4 to x + 147.4.
  X += width * 0.5f + widthB * 0.5f;
  c.drawText(text2, X, Y, paint);
  
  X += widthB * 0.5f + widthC * 0.5f;
  c.drawText(text3, X, Y, paint);
}

// draw three symbols side by side, starting at (x, y)
private void drawSymbolRow (Canvas c, float x, float y, int i1, int i2, int i3) {
  float cellSize = this.cellSize;
  float mX = x;
  float mY = y;
  // Each index must be between 0 and 11, the length of images minus one; otherwise the array
  // access throws.
  c.drawBitmap(images[i1], mX, mY, null);
  mX += cellSize;
  c.drawBitmap(images[i2], mX, mY, null);
  mX += cellSize;
  c.drawBitmap(images[i3], mX, mY, null);
}
  
} // end of class FiveTimesPayPaytable
