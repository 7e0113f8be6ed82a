package com.evnovo.csn.view;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

/**
 * Draws the owner's sprite about every 50 ms until running is cleared or the surface gives no
 * canvas.
 */
final class RenderThread extends Thread {
	boolean				running		= false ;
	private SurfaceHolder	surfaceHolder ;
	final GameSurfaceView	owner ;


	public RenderThread( GameSurfaceView aLayer , SurfaceHolder aSurfaceHolder ) {
		super() ;
		this.owner = aLayer ;
		surfaceHolder = aSurfaceHolder ;
	}


	public final void activate() {
		running = true ;
	}


	@Override
	public final void run() {
		Canvas c ;
		while ( running ) {
			c = null ;
			try {
				c = surfaceHolder.lockCanvas() ;
				synchronized ( surfaceHolder ) {
					// A null canvas means the surface is gone, so the loop ends.
					if ( c == null ) running = false ;
					if ( c != null ) {
						System.currentTimeMillis() ;
						// clear the surface when nothing is set to draw
						if ( owner.sprite != null ) owner.sprite.draw( c ) ;
						else c.drawColor( 0 , PorterDuff.Mode.CLEAR ) ;
					}
				}
			}
			 finally {
				if ( c != null ) { // in case of an exception where the surface is
									// destroyed as we use it
					surfaceHolder.unlockCanvasAndPost( c ) ;
				}
			}
			try {
				// SlotRenderer advances its blink tick by 50 per draw, matching this pause.
				Thread.sleep( 10*5 ) ;
			}
			catch ( InterruptedException e ) {}
		}
	}
}
