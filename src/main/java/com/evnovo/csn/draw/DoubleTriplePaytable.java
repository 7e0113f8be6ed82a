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

/**
 * This class draws the paytable of the Double Triple slot game.
 * The whole table is drawn on the Canvas.
 * @see    #onDraw(Canvas)
 */
public final class DoubleTriplePaytable extends View {
  
int viewWidth, viewHeight;
float marginLeft;
float cellSize;
float textHeight;
float textOffset;
float cornerX;
float cornerY;
Paint paint = new Paint();
float widthA, widthB, widthC;
RectF bounds;

// backgroundColor & colorXXXColumn are ARGB colors 
int backgroundColor = 0x70010101;
int colorRedColumn = 0xFF68A491;
int colorBlueColumn = 0xFF8F79A2;
int colorGoldColumn = 0xFF8A53A3;
/**
 * onDraw refers to symbols only by their index here, so the 14 entries must keep the order in
 * which onSizeChanged loads them.
 */
public Bitmap[] images = new Bitmap[14]; 
  


public DoubleTriplePaytable(Context context) { 
  super(context);
  
  paint.setAntiAlias(true);
  Typeface boldFont = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
  paint.setTypeface(boldFont);
  paint.setColor(0xFFFFFFFF);
  paint.setTextAlign(Paint.Align.CENTER); // horizontal center
}

/** This method is called when the View has been measured and assigned a size
 * <p>Load the images and scale them. Initialize all the widths 
 * and parameters used in drawing inside the main table  
 */
@Override protected final void onSizeChanged (int w, int h, int oldw, int oldh) {
  viewWidth = w;
  viewHeight = h;

  // Drawables are decoded again on every size change because the loop below replaces each entry
  // with a scaled copy. Reusing the old entries would rescale an already shrunk bitmap.
  Resources RS = getContext().getResources();
  images[0] = BitmapFactory.decodeResource(RS, R.drawable.x3);
  images[1] = BitmapFactory.decodeResource(RS, R.drawable.x2);
  images[2] = BitmapFactory.decodeResource(RS, R.drawable.red7);
  images[3] = BitmapFactory.decodeResource(RS, R.drawable.blue7);
  images[4] = BitmapFactory.decodeResource(RS, R.drawable.any7);
  images[5] = BitmapFactory.decodeResource(RS, R.drawable.triple_bar);
  images[6] = BitmapFactory.decodeResource(RS, R.drawable.double_bar);
  images[7] = BitmapFactory.decodeResource(RS, R.drawable.one_bar);
  images[8] = BitmapFactory.decodeResource(RS, R.drawable.cherry);
  images[9] = BitmapFactory.decodeResource(RS, R.drawable.any_bar);
  images[10] = BitmapFactory.decodeResource(RS, R.drawable.any_pink);
  images[11] = BitmapFactory.decodeResource(RS, R.drawable.any_cyan);
  images[12] = BitmapFactory.decodeResource(RS, R.drawable.two);
  images[13] = BitmapFactory.decodeResource(RS, R.drawable.one);
  
  // widths and heights
  cellSize = h * 0.143f;
  // Six rows of 0.166 * h fill 99.6% of the height, so h = 600 gives a cell of 99.6 px.
  cellSize = h * 0.166f;
  widthA = cellSize * 2.2f;
  widthB = cellSize * 2.3f;
  widthC = cellSize * 2.6f;
  marginLeft = w * 0.1f;
  // Centers the whole table: three symbols, the red column, three symbols and the blue column. For
  // w = 1200 and h = 600 this is (1200 - 597.6 - 448.2) / 2 = 77.1.
  marginLeft = (viewWidth - cellSize * 6f - (widthA + widthB)) * 0.5f;  
  
  paint.setTextSize(h * 9.1f / 100f);
  Rect textRect = new Rect();
  paint.getTextBounds("Ag", 0, 1, textRect);
  textHeight = textRect.height();
  // Half the spare height of a row. drawLabel lifts the baseline this far off the row bottom so
  // the text sits vertically centered.
  textOffset = (cellSize - textHeight) * 0.5f;
  
  // scale the images
  for (int i=0; i<images.length; i++) {
    // decodeResource gives null when a drawable cannot be decoded. Failing here reports the index
    // instead of failing later in onDraw.
    if (images[i] == null) throw new MissingImageException2(this, "images[i] == null, i = " + i);
    // The cast truncates, so 99.6 becomes 99 and each bitmap may be up to one pixel narrower than
    // the cellSize step used to place it. A height of 6 px or less gives size 0, which
    // createScaledBitmap rejects.
    images[i] = Bitmap.createScaledBitmap(images[i], (int) cellSize, (int) cellSize, true);
  }
  
  // initialize corners of columns
  cornerX = cellSize * 0.2f;
  cornerY = cellSize * 0.2f;
  bounds = new RectF(0, 0, viewWidth, viewHeight);
  
  // call the super
  super.onSizeChanged(w, h, oldw, oldh);
}

// shrink the rectangle horizontally
private void insetRect(RectF rect) {
  // This is 0.5% of the width per side, so neighbouring columns end up 1% of the width apart, e.g.
  // 12 px at w = 1200.
  float insetX = viewWidth * 0.5f / 100f; // inset on the left and right 
  rect.left += insetX;
  rect.right -= insetX;
}

/** This method is called to render the paytable contents
 * 1) Draw the background rectangle 
 * <p>2) Draw the rectangular color columns and text for corresponding prizes
 * <p>3) Draw the symbols
 * <p>4) Draw the separation lines between rows  
 */
@Override protected final void onDraw (Canvas canvas) {
  // draw background
  paint.setColor(backgroundColor);
  canvas.drawRoundRect(bounds, cornerX, cornerY, paint);
  
  // draw 6 rows of 3 symbols 
  float rowPos = 0;
  int x = 0, y = 0, z = 0;
  // Local copies of the fields; the rows below read only these.
  float marginLeft = this.marginLeft;
  float cellSize = this.cellSize;  
  
  rowPos = 0 * cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, x, y, z);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 10, 1, z);
   
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 2, 2, 2);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 3, 3, 3);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 4, 4, 4);
  
  rowPos += cellSize;
  drawSymbolRow(canvas, marginLeft, rowPos, 5, 5, 5);
  
  // draw color columns
  float startPos = marginLeft + 3 * cellSize;
  // The column is filled before its labels so the text is drawn on top of it.
  paint.setColor(colorRedColumn);
  RectF redColumn = new RectF(startPos, 0, startPos + widthA, viewHeight);
  insetRect(redColumn);
  canvas.drawRoundRect(redColumn, cornerX, cornerY, paint);
  
  // The column fill left the paint in the column color, so labels need white again.
  paint.setColor(0xFFFFFFFF);
  rowPos = 0; 
  drawLabel(canvas, startPos, rowPos, widthA, "1000");
  
  rowPos += cellSize;
  drawLabel(canvas, startPos, rowPos, widthA, "800");

  rowPos += cellSize;
  drawLabel(canvas, startPos, rowPos, widthA, "80");

  rowPos += cellSize;
  drawLabel(canvas, startPos, rowPos, widthA, "60");

  rowPos += cellSize;
  drawLabel(canvas, startPos, rowPos, widthA, "40");

  rowPos += cellSize;
  drawLabel(canvas, startPos, rowPos, widthA, "30");  

  // The second block of symbols starts right after the red column.
  startPos = marginLeft + 3 * cellSize + widthA;
  x = 6; y = 6; z = 6;
  rowPos = 0; 
  drawSymbolRow(canvas, startPos, rowPos, x, y, z);

  rowPos += cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 7, 7, 7);

  rowPos += cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 8, 8, 8);

  rowPos += cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 9, 9, 9);

  rowPos += cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 10, 12, 8);

  rowPos += cellSize;
  drawSymbolRow(canvas, startPos, rowPos, 11, 13, 8);

  // The blue column follows the second block of three symbols.
  startPos = marginLeft + 6 * cellSize + widthA;
  paint.setColor(colorBlueColumn);
  RectF blueColumn = new RectF(startPos, 0, startPos + widthB, viewHeight);
  insetRect(blueColumn);
  canvas.drawRoundRect(blueColumn, cornerX, cornerY, paint);

  paint.setColor(0xFFFFFFFF);
  rowPos = 0; 
  drawLabel(canvas, startPos, rowPos, widthB, "20");

  rowPos += cellSize;
  drawLabel(canvas, startPos, rowPos, widthB, "10");

  rowPos += cellSize;
  drawLabel(canvas, startPos, rowPos, widthB, "10");

  rowPos += cellSize;
  drawLabel(canvas, startPos, rowPos, widthB, "5");

  rowPos += cellSize;
  drawLabel(canvas, startPos, rowPos, widthB, "5");

  rowPos += cellSize;
  drawLabel(canvas, startPos, rowPos, widthB, "2");

  // draw lines at same intervals
  float y2 = 0;
  // Lines fall on every row boundary; the sixth lies at 6 * cellSize, just above the bottom edge.
  for (int r=0; r<6; r++) {
    y2 += cellSize;
    paint.setColor(0xFFA1A1A1);
    canvas.drawLine(0, y2, viewWidth, y2, paint);
    paint.setColor(0xFFFFFFFF); // white
  }
    
  super.onDraw(canvas);
} // end of method onDraw

// center the label horizontally in the given width, place it vertically in the row
private void drawLabel (Canvas c, float x, float y, float width, String text) {
  
  // The paint aligns text to its center, so X is the middle of the column.
  float X = x + width * 0.5f;
  float Y = y + cellSize;
  // The baseline sits textOffset above the row bottom. With cellSize 99.6 and a text height of 40,
  // that is 29.8 px.
  Y = Y - textOffset;
  c.drawText(text, X, Y, paint);
}

// draw three symbols side by side, starting at (x, y)
private void drawSymbolRow (Canvas c, float x, float y, int i1, int i2, int i3) {
  float cellSize = this.cellSize;
  float mX = x;
  float mY = y;
  // Each index must be below images.length (14). The three bitmaps are placed exactly one cellSize
  // apart.
  c.drawBitmap(images[i1], mX, mY, null);
  mX += cellSize;
  c.drawBitmap(images[i2], mX, mY, null);
  mX += cellSize;
  c.drawBitmap(images[i3], mX, mY, null);
}
  
} // end of class DoubleTriplePaytable
