/*
 * Precomputes a 5-reel by 3-row grid of square cell rectangles from the per-reel x and per-row y
 * origins. It also builds a red anti-aliased stroke paint and a blur filter, both scaled to the
 * cell size.
 */
package com.evnovo.csn.view;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public final class BlurGrid {

	Paint				paint ;
	float[]				reelX ;
	float[]				reelY ;
	RectF[][]			cells ;
	int					alpha = 0xff ;
	float				cellSize ;
	BlurMaskFilter		blurFilter ;



	public BlurGrid( float[] aReelX , float[] aReelY , float aCellWidth ) {
		reelX = aReelX ;
		reelY = aReelY ;
		cellSize = aCellWidth ;

		// Cells are indexed [reel][row], so reelX needs at least five entries and reelY at least
		// three.
		cells = new RectF[ 5 ][ 3 ] ;
		for ( int row = 0 ; row < cells[ 0 ].length ; row++ ) {
			for ( int reel = 0 ; reel < cells.length ; reel++ ) {
				float l = reelX[ reel ] ;
				float t = reelY[ row ] ;
				float r = l + cellSize ;
				float b = t + cellSize ;
				cells[ reel ][ row ] = new RectF( l , t , r , b ) ;
			}
		}

		// The blur radius is 2.5% of the cell, for example 4 px for a 160 px cell.
		float r = 0.025f*cellSize ;
		paint = new Paint() ;
		paint.setColor( Color.RED ) ;
		paint.setStyle( Paint.Style.STROKE ) ;
		paint.setStrokeWidth( 0.04f*cellSize ) ;
		paint.setAntiAlias( true ) ;
		blurFilter = new BlurMaskFilter( r , BlurMaskFilter.Blur.NORMAL ) ;
	}

}
