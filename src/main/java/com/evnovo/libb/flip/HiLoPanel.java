/*
 * Builds the hi/lo double-up panel from a layout and holds the game state its button listeners
 * share: currentWin, banked, guess, cardValue and flipCount. With a non-zero win, a HIGH or LOW
 * click settles currentWin and starts a flip on flipView with this panel as FlipEndListener.
 * onFlipEnd then runs ResultThread on the UI thread to show the result and unlock the buttons.
 * setCallback must be called before the back button is used.
 */
package com.evnovo.libb.flip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnovo.cards.CardRenderer;
import com.evnovo.libb.BitmapUtils;
import com.evnovo.libb.DrawableIds;
import com.evnovo.libb.LayoutIds;
import com.evnovo.libb.ViewIds;

import java.util.Random;

public final class HiLoPanel implements FlipEndListener {

	public CardRenderer renderer;

	TextView balanceText;

	FlipAnimationView flipView;

	public RelativeLayout root;

	Random random;

	Button lowButton;
	Button backButton;
	Button highButton;

	Button splitButton;

	int currentWin;
	TextView winLabel;

	float panelWidth;

	float panelHeight;

	/**
	 * 1 for HIGH and 0 for LOW, as set by the click listeners.
	 */
	int guess;

	/**
	 * Drawn card from 0 to 51; its value modulo 13 is the rank the game tests.
	 */
	int cardValue;

	HistoryView historyView;

	Animation blinkAnimation;

	/**
	 * Running total set aside by split clicks, passed together with currentWin on cash-out.
	 */
	int banked;

	CashOutListener callback;

	public GameStats statistics;

	Activity activity;

	public HiLoPanel(Activity act, CardRenderer renderer, float width, float height, int start) {
		this.renderer = renderer;
		currentWin = start;
		panelWidth = width;
		panelHeight = height;

		activity = act;
		statistics = new GameStats(act);

		LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		root = (RelativeLayout) inflater.inflate(LayoutIds.view_double_hi_lo, null);

		// The 0.9 factor applies before the sub-heights: a height of 1000 gives 900, so the
		// history strip gets 135 px and the status area 315 px.
		panelHeight *= 0.9f;

		LinearLayout layout = (LinearLayout) root.findViewById(ViewIds.ll_double);
		layout.getLayoutParams().height = (int) panelHeight;

		RelativeLayout historyLayout = (RelativeLayout) root.findViewById(ViewIds.ll_history);
		historyLayout.getLayoutParams().height = (int) (panelHeight * 0.15f);

		RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		historyView = new HistoryView(act, renderer);
		historyView.setLayoutParams(params0);
		historyLayout.addView(historyView);

		balanceText = (TextView) root.findViewById(ViewIds.tv_double);
		balanceText.setText(String.valueOf(currentWin));

		int cardWidth = renderer.cardBitmap.getWidth();
		int cardHeight = renderer.cardBitmap.getHeight();

		// The flip view is exactly one card bitmap in size and centred in its row.
		LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(cardWidth, cardHeight);
		lp0.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

		// create flip view
		Bitmap bitmap = BitmapUtils.loadBitmap(act, DrawableIds.sl);
		flipView = new FlipAnimationView(act, renderer, bitmap);
		flipView.showFrame(100);
		flipView.setLayoutParams(lp0);
		LinearLayout flipLayout = (LinearLayout) root.findViewById(ViewIds.ll_card);
		flipLayout.addView(flipView);

		random = new Random();

		highButton = (Button) root.findViewById(ViewIds.btn_high);
		highButton.setOnClickListener(new HighClickListener(this));

		lowButton = (Button) root.findViewById(ViewIds.btn_low);
		lowButton.setOnClickListener(new LowClickListener(this));

		splitButton = (Button) root.findViewById(ViewIds.btn_split);
		splitButton.setOnClickListener(new SplitClickListener(this));

		backButton = (Button) root.findViewById(ViewIds.btn_back);
		backButton.setOnClickListener(new BackClickListener(this));

		LinearLayout statusLayout = (LinearLayout) root.findViewById(ViewIds.sss);
		statusLayout.getLayoutParams().height = (int) (panelHeight * 0.35f);

		// Example: width 800 gives 200 by 100 buttons and text size 10, which setTextSize reads as
		// scaled pixels.
		int buttonWidth = (int) (width * 0.25f);
		int buttonHeight = (int) (buttonWidth * 0.5f);
		int textSize = (int) (buttonHeight * 0.1f);

		highButton = (Button) root.findViewById(ViewIds.btn_high);
		highButton.getLayoutParams().width = buttonWidth;
		highButton.getLayoutParams().height = buttonHeight;

		lowButton = (Button) root.findViewById(ViewIds.btn_low);
		lowButton.getLayoutParams().width = buttonWidth;
		lowButton.getLayoutParams().height = buttonHeight;

		highButton.setTextSize(textSize);
		lowButton.setTextSize(textSize);
		backButton.setTextSize(textSize);
		splitButton.setTextSize(textSize);

		// Width 800 gives a 280 by 70 balance box with 28 px of right padding.
		int balanceBoxWidth = (int) (width * 0.35f);
		balanceText.getLayoutParams().width = balanceBoxWidth;
		balanceText.getLayoutParams().height = (int) (balanceBoxWidth * 0.25f);
		balanceText.setPadding(0, 0, (int) (balanceBoxWidth * 0.1f), 0);

		// Fades the win label in and out every 500 ms without end; ResultThread cancels it once
		// currentWin reaches 0.
		blinkAnimation = new AlphaAnimation(0, 1);
		blinkAnimation.setDuration(500);
		blinkAnimation.setStartOffset(20);
		blinkAnimation.setRepeatMode(Animation.REVERSE);
		blinkAnimation.setRepeatCount(Animation.INFINITE);

		winLabel = (TextView) root.findViewById(ViewIds.tv_win);
		winLabel.startAnimation(blinkAnimation);
	}

	public final void setCallback(CashOutListener cal) {
		callback = cal;
	}

	int flipCount = 0;

	@Override
	public final void onFlipEnd() {
		System.out.println("View double HI Lo onFlipEnd");

		// runOnUiThread puts ResultThread's view updates on the UI thread, whichever thread ends
		// the flip; it is used as a Runnable, not started as a thread.
		activity.runOnUiThread(new ResultThread(this));
	}
}
