/*
 * Shows the current bet centred on a bet-button background and turns touches into bet changes. A
 * press in the left 30% of the width marks minus, a press in the right 30% marks plus, and a press
 * elsewhere marks nothing. A release inside the view then calls lowerBet or raiseBet on the
 * controller's game and refreshes the screen labels. onSizeChanged sets up the paint and the
 * background. setText redraws through postInvalidate, which also works off the UI thread.
 */
package com.evnovo.csn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evnovo.csn.R;
import com.evnovo.csn.SlotController;

public class BetButton extends View {
	
	private String text = "0";
	
	SlotController controller;
	
	Paint paint = new Paint();

	float textHeight;
	float textWidth;
	
	/**
	 * 1 means minus, 0 means plus and -1 means none; set on press, read on release.
	 */
	private int pressedState = -1;
	
	public BetButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BetButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BetButton(Context context) {
		super(context);
	}
	
	public final void setText(String text) {
		this.text = text;
		
		System.out.println("+++++++++++++++ postInvalidate: " + text);
		postInvalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// x holds the baseline (90% of the height) and y the horizontal centre, and drawText takes
		// them as (y, x).
		float x = getHeight() * 0.9f;
		float y = getWidth() * 0.5f;
		canvas.drawText(text, y, x, paint);
		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		paint.setAntiAlias(true);
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(),	"fonts/" + "devroye_" + ".ttf");
		paint.setTypeface(tf);
		paint.setTextAlign(Align.CENTER);
		paint.setColor(Color.WHITE);
		
		// The text is 40% of the height, e.g. h = 100 gives 40 px text.
		float textSize = h * 0.4f;
		paint.setTextSize(textSize);
		
		// Stores the bounds of a single digit.
		Rect temp = new Rect();
	    paint.getTextBounds("8", 0, "8".length(), temp);
	    textHeight = temp.height();
	    textWidth = temp.width();
		
		setBackgroundResource(R.drawable.bet_button);
		
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK ) {
		case MotionEvent.ACTION_DOWN: {
			float x = event.getX();
			event.getY();
			
			if (x < getWidth() * 0.3) {
				
				pressedState = 1;
				setBackgroundResource(R.drawable.bet_button_minus_pressed);
				
			} else if (x > getWidth() * 0.7) {
				
				pressedState = 0;
				setBackgroundResource(R.drawable.bet_button_plus_pressed);
				
			} else {
				
				pressedState = -1;
				
			}
			
			break;
		}
		case MotionEvent.ACTION_UP: {
			
			float x = event.getX();
			float y = event.getY();
			
			// The release point is tested in the view's own coordinates; a release outside cancels
			// the press.
			RectF rect = new RectF(0, 0, getWidth(), getHeight());
			
			if (!rect.contains(x, y)) {
				pressedState = -1;  
			} else {
				// controller is dereferenced here, so it must be assigned before touches arrive. Minus
				// calls lowerBet and plus calls raiseBet.
				if (pressedState == 1) {	
					controller.game.lowerBet();
					controller.activity.screen.refreshLabels();
				}
				if (pressedState == 0) {
					controller.game.raiseBet();
					controller.activity.screen.refreshLabels();
				}
			}
			
			// The plain background returns on every release, whether or not the bet changed.
			setBackgroundResource(R.drawable.bet_button);
			postInvalidate();
			
			break;
		}
		}
		
		// Returning true claims the gesture, so the later ACTION_UP is delivered here.
		return true;
	}

}
