/*
 * Full-screen loading overlay. onSizeChanged builds a 15-frame tiled sprite from a resource scaled
 * to the view width, and onDraw dims the screen, centres the sprite and writes a caption just
 * above it. onDraw reads sprite, so it depends on onSizeChanged having run first. startAnimation
 * creates and starts an AnimationThread that holds this view.
 */
package com.evnovo.csn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;

import com.evnovo.csn.BitmapLoader;
import com.evnovo.csn.R;
import com.evnovo.sprites.drawable.SpriteDrawable;
import com.evnovo.sprites.drawable.TiledSprite;

public final class LoadingView extends View {

	AnimationThread		animator ;
	SpriteDrawable		sprite ;
	Paint				textPaint ;
	

	public LoadingView( Context context ) {
		super( context ) ;

		Typeface font = Typeface.create( Typeface.SANS_SERIF , Typeface.BOLD_ITALIC ) ;
		textPaint = new Paint() ;
		textPaint.setTypeface( font ) ;
		textPaint.setColor( Color.BLACK ) ;
		textPaint.setTextAlign( Paint.Align.CENTER ) ;
		textPaint.setAntiAlias( true ) ;
	}


	public final void startAnimation() {
		animator = new AnimationThread( this ) ;
		animator.start() ;
	}


	@Override
	protected final void onDraw( Canvas canvas ) {
		// Draws translucent black over the content beneath; an alpha of 0xa1 is about 63% opacity.
		canvas.drawColor( 0xa1000000 , PorterDuff.Mode.SRC_OVER ) ;
		// draw the animation
		int sw = canvas.getWidth() ;
		int sh = canvas.getHeight() ;

		// Centres the sprite, so for an 800 px wide canvas and a 100 px sprite, px is 350.
		float px = ( sw - sprite.getWidth() )*0.5f ;
		float py = ( sh - sprite.getHeight() )*0.5f ;

		sprite.draw( canvas , px , py ) ;

		// draw the text
		textPaint.setColor( Color.WHITE ) ;
		textPaint.setTextAlign( Paint.Align.CENTER ) ;
		textPaint.setTextSize( sprite.getHeight()/2 ) ;
		// The text baseline sits on the sprite's top edge, so the caption appears just above it;
		// its size is half the sprite height.
		canvas.drawText( "Loading ..." , sw*0.5f , py , textPaint ) ;
		super.onDraw( canvas ) ;
	}


	@Override
	protected final void onSizeChanged( int w , int h , int oldw , int oldh ) {
		
		int tiles = 15 ;
		// Each frame is an eighth of the view width, so w=800 requests a 1500x100 strip.
		int size = w/8 ;
		Bitmap base = BitmapLoader.loadScaledBitmap( getContext() , R.drawable.dia_sprite_128_transp , tiles*size , size ) ;
		// Frame width is recomputed from the loaded bitmap, so the 15 frames divide whatever width
		// was actually returned.
		size = base.getWidth()/tiles ;
		int height = base.getHeight() ;
		sprite = new TiledSprite( base , 0 , 1 , tiles , size , height , tiles ) ;
		super.onSizeChanged( w , h , oldw , oldh ) ;
	}

}
