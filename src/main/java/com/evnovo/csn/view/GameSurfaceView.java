package com.evnovo.csn.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evnovo.sprites.Sprite;

public final class GameSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	SizeListener		sizeListener ;
	Sprite				sprite ;
	Paint				paint			= new Paint() ;

	// performance
	static int				historySize	= 100 ;
	int						frameCount		= 0 ;
	int						lastFrame		= 0 ;
	long[]					frameTimes		= new long[ historySize ];

	/////////////////////////////////////////////////////////////////////////////////////
	// view creation
	public GameSurfaceView( Context context , SizeListener mListener ) {
		super( context ) ;
		this.sizeListener = mListener ;
		paint.setColor( Color.BLACK ) ;
		getHolder().addCallback( this ) ;
	}


	// size changes to the display are reported to the listener
	@Override
	protected final void onSizeChanged( int w , int h , int oldw , int oldh ) {
		super.onSizeChanged( w , h , oldw , oldh ) ;
		// Runs after the view's own size update, so the listener sees the new width and height.
		if ( sizeListener != null ) sizeListener.onSurfaceSized( this ) ;
	}


	private RenderThread	renderThread ;


	// surface events
	@Override
	public final void surfaceChanged( SurfaceHolder holder , int pixel_format , int width , int height ) {}


	@Override
	public final void surfaceCreated( SurfaceHolder holder ) {
		// A new render thread is made for each created surface, because a Java Thread cannot be
		// started twice.
		renderThread = new RenderThread( this , holder ) ;
		renderThread.activate() ;
		renderThread.start() ;
	}


	@Override
	public final void surfaceDestroyed( SurfaceHolder holder ) {
		// This only clears the flag. The thread stops after its current frame and sleep, and
		// nothing here waits for it.
		renderThread.running = false ;
	}


	@Override
	public final boolean onTouchEvent( MotionEvent ev ) {
		// A touch is consumed only while a sprite is set and its touch listener takes it. Otherwise
		// the event passes on.
		if ( sprite != null ) { return sprite.handleTouch() ; }
		return false ;
	}
}
