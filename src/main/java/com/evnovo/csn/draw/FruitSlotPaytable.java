/*
 * Draws a fruit slot paytable on a Canvas, with a title row followed by four prize rows. Each row
 * holds two groups, and each group is three symbol cells followed by a green and a red prize
 * column. onSizeChanged must run first: it loads the eight bitmaps, scales them to square cells
 * sized from the view height, and computes the centered margin and the text metrics. onDraw then
 * draws the title, the left group, the right group and the row lines. Each color column is drawn
 * through the one reused bounds rectangle.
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

public final class FruitSlotPaytable extends View {
  
// ---------------------------- Fields -------------------------------  
float viewWidth, viewHeight;
float marginLeft;
float cellSize;
float textHeight;
float textOffset;
float cornerX, cornerY;
Paint paint = new Paint();
float widthA, widthB, widthC;
int greenColor = 0xFF01A111;
/**
 * Reused for every column rectangle in onDraw rather than allocated on each draw.
 */
RectF bounds = new RectF();
/**
 * Indexes follow the load order in onSizeChanged.
 */
public Bitmap[] images = new Bitmap[8]; 

// ---------------------------- Methods -------------------------------

// constructor
public FruitSlotPaytable(Context context) {
  super(context);
  paint.setAntiAlias(true);
  Typeface boldFont = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
  paint.setTypeface(boldFont);
  paint.setColor(0xFFFFFFFF); // default text color
  paint.setTextAlign(Paint.Align.CENTER); // horizontal center
} // end of constructor

@Override protected final void onSizeChanged (int w, int h, int oldw, int oldh) {
  // set view sizes
  viewWidth = w;
  viewHeight = h;

  // load drawables
  Resources RS = getContext().getResources();
  images[0] = BitmapFactory.decodeResource(RS, R.drawable.one_bar_v3);
  images[1] = BitmapFactory.decodeResource(RS, R.drawable.cherry);
  images[2] = BitmapFactory.decodeResource(RS, R.drawable.plum);
  images[3] = BitmapFactory.decodeResource(RS, R.drawable.wattermelon);
  images[4] = BitmapFactory.decodeResource(RS, R.drawable.orange);
  images[5] = BitmapFactory.decodeResource(RS, R.drawable.lemon);
  images[6] = BitmapFactory.decodeResource(RS, R.drawable.any);
  images[7] = BitmapFactory.decodeResource(RS, R.drawable.one);
  
  // widths and heights
  cellSize = viewHeight * 0.17f;
  widthA = cellSize * 1.5f;
  widthB = cellSize * 1.6f;
  widthC = cellSize * 1.7f;
  // Two groups are laid out, each three cells plus widthA and widthB. For example, with cellSize
  // 51 and w = 700, the margin is (700 - 306 - 316.2) / 2 = 38.9.
  marginLeft = (viewWidth - cellSize * 6f - (widthA + widthB + widthA + widthB)) * 0.5f; 
  
  // set corners of rounded rectangle 
  cornerX = cellSize * 30f / 100f;
  cornerY = cellSize * 30f / 100f;
  
  // measure text size
  float textHeightPercent = 9.1f;
  paint.setTextSize(viewHeight * textHeightPercent / 100f);
  Rect textRect = new Rect(); // the text is measured to be inside a rect
  paint.getTextBounds("Ag", 0, 1, textRect);
  textHeight = textRect.height();
  // Subtracting this from a row's bottom edge gives a baseline that centers the text height in the
  // cell.
  textOffset = (cellSize - textHeight) * 0.5f;
  
  // scale the images
  for (int i=0; i<images.length; i++) {
    images[i] = Bitmap.createScaledBitmap(images[i], (int) cellSize, (int) cellSize, true);
  }
  
  // call the super
  super.onSizeChanged(w, h, oldw, oldh);
} // end of method onSizeChanged


@Override protected final void onDraw (Canvas canvas) {  
  float rowPos = 0;
  int i1 = 0, i2 = 0, i3 = 0;
  float marginLeft = this.marginLeft;
  float cellSize = this.cellSize;  
  
  // draw title
  paint.setColor(0xFF0000FF);
  // The baseline sits at half a cell, inside the title row above the table.
  canvas.drawText("PAY TABLE", viewWidth * 0.5f, 0.5f * cellSize, paint);

  // draw the left column of symbols, below the title
  rowPos = 1 * cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, i1, i2, i3);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 1, 1, 1);
   
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 2, 2, 2);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 3, 3, 3);
  
  // draw color columns
  float startPos = marginLeft + 3 * cellSize;
  paint.setColor(greenColor);
  // Columns start at y = cellSize, so the title row stays uncovered.
  bounds.set(startPos, cellSize, startPos + widthA, viewHeight);
  canvas.drawRoundRect(bounds, cornerX, cornerY, paint);
  
  startPos += widthA; // move right 
  paint.setColor(0xFFFF0000);
  bounds.set(startPos, cellSize, startPos + widthB, viewHeight);
  canvas.drawRoundRect(bounds, cornerX, cornerY, paint);
  
  startPos = marginLeft + 3 * cellSize;
  rowPos = cellSize; 
  // The red column's prize is double the green one in every row.
  drawPairLabels(canvas, startPos, rowPos, widthA, widthB, "5000", "10000");
  
  rowPos += cellSize;
  drawPairLabels(canvas, startPos, rowPos, widthA, widthB, "1000", "2000");

  rowPos += cellSize;
  drawPairLabels(canvas, startPos, rowPos, widthA, widthB, "200", "400");

  rowPos += cellSize;
  drawPairLabels(canvas, startPos, rowPos, widthA, widthB, "100", "200");

  // draw the right column of symbols
  startPos = marginLeft + 3 * cellSize + (widthA + widthB);
  rowPos = 1 * cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 4, 4, 4);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 5, 5, 5);
   
  rowPos += cellSize;
  // These rows combine images[1] with images[6] and images[7] instead of three matching symbols.
  drawSymbolRow(canvas, startPos, rowPos, 1, 1, 6);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 1, 6, 7);
  
  startPos += 3 * cellSize;
  // Keeps the right group's first column edge, because startPos moves on to the red column.
  float labelPos = startPos;
  paint.setColor(greenColor);
  bounds.set(startPos, cellSize, startPos + widthA, viewHeight);
  canvas.drawRoundRect(bounds, cornerX, cornerY, paint);
  
  startPos += widthA; // move right 
  paint.setColor(0xFFFF0000);
  bounds.set(startPos, cellSize, startPos + widthB, viewHeight);
  canvas.drawRoundRect(bounds, cornerX, cornerY, paint);
  
  startPos = labelPos;
  rowPos = cellSize; 
  drawPairLabels(canvas, startPos, rowPos, widthA, widthB, "50", "100");
  
  rowPos += cellSize;
  drawPairLabels(canvas, startPos, rowPos, widthA, widthB, "25", "50");

  rowPos += cellSize;
  drawPairLabels(canvas, startPos, rowPos, widthA, widthB, "10", "20");

  rowPos += cellSize;
  drawPairLabels(canvas, startPos, rowPos, widthA, widthB, "2", "4");

  // draw lines at same intervals
  float y2 = cellSize;
  for (int r=0; r<3; r++) {
    y2 += cellSize;
    paint.setColor(0xFFB1B1B1);
    canvas.drawLine(0, y2, viewWidth, y2, paint);
    paint.setColor(0xFFFFFFFF); // white
  }
  
  super.onDraw(canvas);
} // end of method onDraw

// draw a blue and a yellow label, each centered in its column
private void drawPairLabels (Canvas c, float x, float y, float width, float widthB, 
    String text1, String text2) {
  float Y = y + cellSize;
  // Each label sets its own color, so the color set earlier does not matter; the paint is left
  // yellow afterward.
  paint.setColor(0xFF0000FF);
  float X = x + width * 0.5f;
  c.drawText(text1, X, Y - textOffset, paint);
  
  paint.setColor(0xFFFFFF00);
  // Moves X from the green column's center to the red column's center.
  X += width * 0.5f + widthB * 0.5f;
  c.drawText(text2, X, Y - textOffset, paint);
}

// draw three symbols side by side, starting at (x, y)
private void drawSymbolRow (Canvas c, float x, float y, int i1, int i2, int i3) {
  float cellSize = this.cellSize;
  float mX = x;
  float mY = y;
  // Indexes must be between 0 and 7, because images holds eight bitmaps.
  c.drawBitmap(images[i1], mX, mY, null);
  mX += cellSize;
  c.drawBitmap(images[i2], mX, mY, null);
  mX += cellSize;
  c.drawBitmap(images[i3], mX, mY, null);
}
  
} // end of class FruitSlotPaytable
