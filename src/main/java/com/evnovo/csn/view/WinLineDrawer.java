/*
 * Animates one winning line at a time and cycles through the wins list. Each drawWinLines call
 * does one of two things. While frames remain, it draws the caption, per-reel magic sprite frames,
 * outlined cells and a line joining five cell centres. Once the frames run out, or when no win is
 * selected, it instead advances the iterator, wrapping to the start. The first call therefore only
 * picks a win and draws nothing.
 */
package com.evnovo.csn.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.evnovo.csn.SpinState;

import java.util.Iterator;
import java.util.List;

public final class WinLineDrawer {

	/**
	 * Win being animated; it is null until the first call picks one.
	 */
	SpinState				currentWin ;
	Iterator<SpinState>		winIterator ;
	List<SpinState>			wins ;
	SpriteSheets			reelBoard ;
	Paint					paint ;
	float[]					reelX ;
	float[]					reelY ;
	RectF[][]				cells ;
	float					cellSize ;
	float					strokeWidth ;
	float					lineWidth ;
	/**
	 * Frame index within the current win's animation, reset to 0 on every switch.
	 */
	int						winIndex ;


	public WinLineDrawer( SpriteSheets aReelBoard , List<SpinState> aWins , float[] aReelX , float[] aReelY , float aCellWidth ) {
		this.reelBoard = aReelBoard ;
		this.reelX = aReelX ;
		this.reelY = aReelY ;
		this.cellSize = aCellWidth ;
		wins = aWins ;
		winIterator = aWins.iterator() ;

		// Cells are indexed [reel][row], so reelX needs five entries and reelY three.
		cells = new RectF[ 5 ][ 3 ] ;
		for ( int row = 0 ; row < cells[ 0 ].length ; row++ ) {
			for ( int reel = 0 ; reel < cells.length ; reel++ ) {
				float x = reelX[ reel ] ;
				float y = reelY[ row ] ;
				cells[ reel ][ row ] = new RectF( x , y , x + aCellWidth , y + aCellWidth ) ;
			}
		}
		// Text stroke is 1% and line stroke 4% of the cell; for a 150 px cell that gives 1.5 px
		// and 6 px.
		strokeWidth = 0.01f*aCellWidth ;
		lineWidth = 0.04f*aCellWidth ;
		paint = new Paint() ;
		paint.setColor( Color.RED ) ;
		paint.setStyle( Paint.Style.STROKE ) ;
		paint.setAntiAlias( true ) ;
		paint.setTextAlign( Paint.Align.CENTER ) ;
		paint.setTextSize( 0.15f*aCellWidth ) ;
	}


	public final void drawWinLines( Canvas c ) {

		float x = c.getWidth()*0.5f ;
		float y = c.getHeight()*0.05f ;

		// Each win stays on screen for as many calls as the first magic sprite has frames.
		final int frames = reelBoard.magicSprites[ 0 ].getFrameCount() ;
		if ( winIndex < frames && currentWin != null ) {
			paint.setStrokeWidth( strokeWidth ) ;
			paint.setColor( Color.WHITE ) ;
			c.drawText( "You win " + currentWin.displayValue + " on this line." , x , y , paint ) ;

			paint.setStrokeWidth( lineWidth ) ;
			// rows holds one row index per reel, used to index reelY and cells. winCount counts
			// how many leading reels are part of the win.
			int[] syms = currentWin.rows ;
			final int winCount = currentWin.winCount ;
			// symbols
			if (winCount>0) {
				// Each leading winning reel gets a magic sprite frame at its winning row; for
				// example, winCount 3 draws reels 0 to 2.
				reelBoard.magicSprites[ 0 ].drawFrame( c , reelX[ 0 ] , reelY[ syms[ 0 ] ] , winIndex ) ;
			}
			if (winCount>1) {
				reelBoard.magicSprites[ 1 ].drawFrame( c , reelX[ 1 ] , reelY[ syms[ 1 ] ] , winIndex ) ;
			}
			if (winCount>2) {
				reelBoard.magicSprites[ 2 ].drawFrame( c , reelX[ 2 ] , reelY[ syms[ 2 ] ] , winIndex ) ;
			}
			if (winCount>3) {
				reelBoard.magicSprites[ 3 ].drawFrame( c , reelX[ 3 ] , reelY[ syms[ 3 ] ] , winIndex ) ;
			}
			if (winCount>4) {
				reelBoard.magicSprites[ 4 ].drawFrame( c , reelX[ 4 ] , reelY[ syms[ 4 ] ] , winIndex ) ;
			}

			// region
			syms = currentWin.rows ;
			final int counted = currentWin.winCount ;
						// The cell outlines and the connecting line both use the win's own colour.
						paint.setColor( currentWin.color ) ;
			// All five cells are looked up even when fewer reels won, so rows needs five valid
			// rows.
			RectF r0 = cells[ 0 ][ syms[ 0 ] ] ;
			RectF r1 = cells[ 1 ][ syms[ 1 ] ] ;
			RectF r2 = cells[ 2 ][ syms[ 2 ] ] ;
			RectF r3 = cells[ 3 ][ syms[ 3 ] ] ;
			RectF r4 = cells[ 4 ][ syms[ 4 ] ] ;
			if (counted>0) {
				c.drawRect( r0 , paint ) ;
			}
			if (counted>1) {
				c.drawRect( r1 , paint ) ;
			}
			if (counted>2) {
				c.drawRect( r2 , paint ) ;
			}
			if (counted>3) {
				c.drawRect( r3 , paint ) ;
			}
			if (counted>4) {
				c.drawRect( r4 , paint ) ;
			}

			// Adding half a cell moves from a cell's top-left corner to its centre.
			float half = 0.5f*cellSize ;
			// line
			c.drawLine( r0.left + half , r0.top + half , r1.left + half , r1.top + half , paint ) ;
			c.drawLine( r1.left + half , r1.top + half , r2.left + half , r2.top + half , paint ) ;
			c.drawLine( r2.left + half , r2.top + half , r3.left + half , r3.top + half , paint ) ;
			c.drawLine( r3.left + half , r3.top + half , r4.left + half , r4.top + half , paint ) ;

			// The next call draws the following frame, until winIndex reaches the frame count and
			// a switch happens.
			winIndex++ ;
		}

		// switch to next
		else {
			// With an empty list nothing is selected, so no win is drawn.
			if ( !wins.isEmpty() ) {
				if ( !winIterator.hasNext() ) {
					// Restarting the iterator makes the wins repeat endlessly in list order.
					winIterator = wins.iterator() ;
				}
				winIndex = 0 ;
				currentWin = winIterator.next() ;
			}
		}
	}
}
