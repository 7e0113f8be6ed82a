/*
 * Draws the slot screen each frame from a ReelGame's state. The layers are reel columns of symbol
 * bitmaps shifted by each reel's offset, a red centre payline, optional win-line highlights, two
 * wheel sprites, a blinking payout prompt and an overlay scene. The constructor fixes the layout
 * from the given size and loads the symbol bitmaps. After that, draw is called repeatedly, while
 * setOverlay and clearOverlay swap the topmost layer.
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

// draws the slot screen: reels, payline, win lines and overlays
public final class SlotRenderer extends Sprite {
	/**
	 * Topmost layer, drawn last over everything else, or skipped when null.
	 */
	private SpinScene		overlay ;
	public SlotEngine	engine ;
	int						width , height ;
	RectF					bounds ;
	int						colorDark		= 0xff8c7853 ;
	int						colorLight		= 0xffd9d919 ;
	int						colorMid		= 0xff856363 ;
	int						colorPale		= 0xffe6e8fa ;

	// The orientation of the grid
	float					reelWidth ;
	/**
	 * Left edge of each reel column; with three entries, a fourth non-null reel in game.reels
	 * would index past the end.
	 */
	float[]					reelX			= new float[ 3 ] ;
	/**
	 * Top of each visible row, with rows stacked one reelWidth apart.
	 */
	float[]					reelY			= new float[ 3 ] ;

	// caching
	SpriteDrawable[]		symbols ;
	/**
	 * Supplies the two wheel sprites drawn near the top corners.
	 */
	SpriteSheets			display ;
	Bitmap		payline ;

	// options
	Paint					linePaint		= new Paint() ;
	Paint					shadowPaint ;
	/**
	 * Win lines are drawn only while this is true and winLines is set.
	 */
	boolean					drawingWins		= false ;
	WinLineDrawer			winLines ;

	Context context ;
	SlotController host ;
	ReelGame game ;

	/**
	 * Millisecond-like counter that rises by 50 per draw and drives the prompt's blink.
	 */
	int tick = 0 ;

	public SlotRenderer( Context context , int width , int height , SlotController aHost ) {
		this.context = context ;
		this.host = aHost ;
		this.game = (ReelGame)host.game ;
		this.engine = game.engine ;

		linePaint.setColor( Color.BLACK ) ;
		shadowPaint = new Paint() ;
		shadowPaint.setColor( 0xaaffffff ) ;
		shadowPaint.setMaskFilter( new BlurMaskFilter( 10f , BlurMaskFilter.Blur.NORMAL ) ) ;
		Paint innerStroke = new Paint() ;
		innerStroke.setColor( Color.WHITE ) ;
		innerStroke.setMaskFilter( new BlurMaskFilter( 10f , BlurMaskFilter.Blur.INNER ) ) ;
		//
		this.width = width ;
		this.height = height ;
		// screen area covered by reels

		float border = this.height*0.1f ;
		bounds = new RectF( border , 0 , width - border , this.height ) ;
		int gridWidth = (int)bounds.width() ;
		int gridHeight = (int)bounds.height() ;

		// set the rendering grid
		reelWidth = this.width*0.15f ;
		reelX[ 0 ] = this.width*0.12f ;
		reelX[ 1 ] = this.width*0.42f ;
		reelX[ 2 ] = this.width*0.70f ;
		// Centres the three rows vertically; for height 600 and reelWidth 150, rows start at 75,
		// 225 and 375.
		float ry = ( this.height - 3*reelWidth )*0.5f ;
		reelY[ 0 ] = ry ;
		reelY[ 1 ] = ry + reelWidth ;
		reelY[ 2 ] = ry + reelWidth + reelWidth ;

		this.loadSymbols() ;
		
		payline = BitmapFactory.decodeResource( context.getResources() , R.drawable.payline  ) ;
		// The payline bitmap is scaled to 7.7% of the height, and its width follows from the
		// aspect ratio.
		float ph = this.height*0.077f ;
		float pw = payline.getWidth()*( ph/payline.getHeight() ) ;
		payline = Bitmap.createScaledBitmap( payline , (int)pw , (int)ph , true ) ;
	}


	private void loadSymbols() {
		// One bitmap per reel stop, scaled to a square cell. Reel visibleSymbols values index this
		// array.
		Bitmap[] doubles = BitmapScaler.loadScaledBitmaps( context , engine.getSymbolImages() , (int)reelWidth ) ;

		// Wraps each scaled bitmap in a sprite; display is then built at the same cell size.
		symbols = new SpriteDrawable[ doubles.length ] ;

		for ( int i = 0 ; i < symbols.length ; i++ ) {
			symbols[ i ] = new BitmapSprite( doubles[ i ] ) ;
		}

		display = new SpriteSheets( context , (int)reelWidth , (int)reelWidth ) ;

	}

	public final void clearOverlay() {
		this.setOverlay( null ) ;
	}


	@Override
	public final void draw( Canvas surface ) {
		// A null surface ends the frame without drawing anything.
		if ( surface == null ) return ;
		// Height is refreshed from the surface each frame, so the payline, wheels and prompt
		// follow the actual canvas.
		height = surface.getHeight() ;
		
		long time = System.currentTimeMillis() ;
		
		// Clears to fully transparent before any layer is drawn.
		surface.drawColor( 0 , PorterDuff.Mode.CLEAR ) ;
		linePaint.setColor( Color.WHITE ) ;
		// draw each reel ( offset for animation )
		Reel[] reels = game.reels ;
		if ( reels != null ) {

			for ( int r = 0 ; r < reels.length ; r++ )
				if ( reels[ r ] != null ) {
					
					final float H = surface.getHeight() ;
					final Reel reel = ( (ReelGame)host.game ).reels[ r ] ;

					// offset moves all three visible symbols together to animate the spin.
					symbols[ reel.visibleSymbols[ 0 ] ].draw( surface , reelX[ r ] , reelY[ 0 ] + reel.offset ) ;
					symbols[ reel.visibleSymbols[ 1 ] ].draw( surface , reelX[ r ] , reelY[ 1 ] + reel.offset ) ;
					symbols[ reel.visibleSymbols[ 2 ] ].draw( surface , reelX[ r ] , reelY[ 2 ] + reel.offset ) ;
				}
		}
		
		// base payline
		float lineHeight = height*0.01f ;
		linePaint.setColor( Color.RED ) ;
		linePaint.setStrokeWidth( lineHeight ) ;
		// The payline crosses the vertical middle, from the first reel's left edge to the third
		// reel's right edge.
		float ly = 0.5f*height ;
		surface.drawLine( reelX[ 0 ] , ly , reelX[ 2 ] + reelWidth , ly , linePaint ) ;


		// additional overlays
		if ( winLines != null && drawingWins ) {
			winLines.drawWinLines( surface ) ;
		}


		// wheel sprite
		float dx = width*0.025f ;
		float dy = height*0.05f ;
		// The two wheels share a y position, one near the left edge and one at 93% of the width.
		display.wheelSprite.draw( surface , dx , dy ) ;
		dx = width*0.93f ;
		display.wheelSpriteN.draw( surface , dx , dy ) ;

		// blinking prompt while a payout is pending
		tick += 50;
		// With 50 per draw, the prompt shows in the second half of each 1000 cycle; tick 550 shows
		// it, 1050 hides it.
		if ( host.game.hasPayout() && (tick % 1000) > 500 ) {
			float px = surface.getWidth()*0.3f ;
			// The y position uses the paint's text size from before this frame's setTextSize call.
			float ypos = surface.getHeight() - linePaint.getTextSize() ;
			
			float fontSize = height*0.05f ;
			linePaint.setTextSize( fontSize ) ;
			linePaint.setColor( Color.WHITE ) ;
			surface.drawText( "TAP TO DOUBLE THE AMMOUNT" , px , ypos , linePaint ) ;
		}

		// notifications
		if ( overlay != null ) {
			overlay.draw( surface ) ;
		}
	}


	/**
	 * Passing null removes the overlay, which is what clearOverlay does.
	 */
	public final void setOverlay( SpinScene aOverlay ) {
		this.overlay = aOverlay ;
	}

}
