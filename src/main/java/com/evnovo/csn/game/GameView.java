/*
 * Builds the video-poker screen from the inflated layout, scales it to the screen, and owns the
 * widgets and hold flags that the listener classes read and change. The constructor wires the
 * deal, double, bet and sound listeners plus one hold listener per column, each holding this view.
 * If a hand was left awaiting its draw, it redraws that hand and restores its holds. updateCards,
 * resetCards and restoreHolds are also called by the deal handler; each acts on positions
 * according to the held array, so that array must be current before they run.
 */
package com.evnovo.csn.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnovo.csn.R;
import com.evnovo.csn.SlotController;
import com.evnovo.csn.view.ViewController;
import com.evnovo.libb.flip.FlipAnimationView;

public final class GameView extends ViewController {

	/**
	 * Indexed by state.variant, so the variant must be 0..4; every entry is the same drawable.
	 */
	int[] buttonBackgrounds;

	Dimensions layoutSize;

	Button betButton;
	TextView betText;
	ImageView soundIcon;
	TextView creditText;

	FlipAnimationView[] cards = new FlipAnimationView[5];

	Button[] holdButtons = new Button[5];
	/**
	 * True where the player keeps a card through the draw; both DealListener and HoldListener
	 * change it.
	 */
	boolean[] held = new boolean[5];

	Button dealButton;
	Button doubleButton;

	public RelativeLayout root;

	WinHighlightView winView;

	Activity activity;

	SlotController controller;
	GameState state;

	float width, height;

	public GameView(SlotController g, GameState state, float width, float height) {
		this.width = width;
		this.height = height;

		controller = g;
		activity = g.activity;
		this.state = state;

		// Hold button background per game variant
		buttonBackgrounds = new int[5];
		buttonBackgrounds[1] = R.drawable.btn_red;
		buttonBackgrounds[4] = R.drawable.btn_red;
		buttonBackgrounds[0] = R.drawable.btn_red;
		buttonBackgrounds[3] = R.drawable.btn_red;
		buttonBackgrounds[2] = R.drawable.btn_red;

		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		root = (RelativeLayout) inflater.inflate(R.layout.view_vp, null);

		LinearLayout paytable = (LinearLayout) root
				.findViewById(R.id.ll_paytable);

		LinearLayout cardLayout = (LinearLayout) root.findViewById(R.id.ll_card);

		// Variants other than 0, 1 and 3 keep whatever backgrounds the inflated layout already
		// has.
		switch (this.state.variant) {
		case 0:
			paytable.setBackgroundResource(R.drawable.paytable_jacks_or_better);
			cardLayout
					.setBackgroundResource(R.drawable.cards_table_jacks_or_better);
			break;

		case 1:
			paytable.setBackgroundResource(R.drawable.paytable_deuces_wild);
			cardLayout
					.setBackgroundResource(R.drawable.cards_table_deuces_wild);
			break;

		case 3:
			paytable.setBackgroundResource(R.drawable.paytable_joker_poker);
			cardLayout.setBackgroundResource(R.drawable.cards_table_joker_poker);
			break;
		}

		creditText = (TextView) root.findViewById(R.id.tv_credit);
		creditText.setText(String.valueOf(g.credit.amount));

		dealButton = (Button) root.findViewById(R.id.btn_deal);
		dealButton.setOnClickListener(new DealListener(this));

		doubleButton = (Button) root.findViewById(R.id.btn_double);
		doubleButton.setOnClickListener(new DoubleListener(this));
		// Doubling stays off until a draw pays a win.
		doubleButton.setEnabled(false);

		betButton = (Button) root.findViewById(R.id.btn_level);
		betButton.setOnClickListener(new BetListener(this));
		
		betText = (TextView) root.findViewById(R.id.tv_bet);
		betText.setText(String.valueOf(state.bet));

		soundIcon = (ImageView) root.findViewById(R.id.iv_sound);
		soundIcon.setOnClickListener(new SoundListener(this));
		
		// Resize
		LinearLayout main = (LinearLayout) root.findViewById(R.id.ll_main);

		float screenWidth = width;
		float screenHeight = height;
		float ratio = screenWidth / screenHeight;

		float factor;

		// Fits a 100 by 140 unit box into the screen: a screen narrower than 10:14 scales by
		// width, otherwise by height. E.g. 720x1280 gives ratio 0.5625, factor 7.2 and a box of
		// 720x1008.
		if (ratio < (10.0f / 14.0f)) {
			factor = screenWidth / 100.0f;
		} else {
			factor = screenHeight / 140.0f;
		}

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) main
				.getLayoutParams();
		params.width = (int) (100.0f * factor);
		params.height = (int) (factor * 140.0f);

		layoutSize = new Dimensions(this, params.width, params.height);

		// The four fractions are 50, 50, 15 and 25 of 140 units, which together fill the box; at a
		// height of 1008 they give 360, 360, 108 and 180.
		setLayoutHeight((int) (layoutSize.height * 0.35714287f),
				R.id.ll_paytable);
		setLayoutHeight((int) (layoutSize.height * 0.35714287f), R.id.ll_card);
		setLayoutHeight((int) (layoutSize.height * 0.10714286f),
				R.id.ll_options);
		setLayoutHeight((int) (layoutSize.height * 0.17857143f), R.id.ll_btns);

		// Draw Cards

		cardLayout = (LinearLayout) root.findViewById(R.id.ll_card);

		// Each column gets a fifth of the box width; at 720 that is 144, giving a margin unit of
		// 7, a card frame of 96 by 144 and a hold button 72 high.
		final float proportionWidth = (layoutSize.width / 5.0f);

		final int proportion = (int) proportionWidth;
		final int marginPro = (int) (proportion * 0.05f);

		final int frameWidth = (int) (proportion - (proportion * 0.33f));
		final int frameHeight = proportion;

		// This one params object is shared by all five card frames.
		LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(
				frameWidth, frameHeight);
		frameParams.weight = 1.0f;
		frameParams.gravity = Gravity.CENTER;
		frameParams.setMargins(0, 0, 0, marginPro * 3);

		cardLayout.setPadding(marginPro * 3, marginPro * 13, marginPro * 3,
				marginPro * 2);

		LinearLayout holdLayout;
		FlipAnimationView frame;

		for (int i = 0; i < cards.length; i++) {
			holdLayout = new LinearLayout(activity);
			holdLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			listParams.weight = 1.0f;
			listParams.gravity = Gravity.CENTER;
			listParams.setMargins(marginPro, marginPro, marginPro, marginPro);
			holdLayout.setLayoutParams(listParams);

			// One listener serves both the column and its button, so tapping either the card or
			// HOLD toggles the same position.
			HoldListener holdListener = new HoldListener(this, i);
			holdLayout.setOnClickListener(holdListener);

			Bitmap image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sl);
			frame = new FlipAnimationView(activity, g.cardRenderer, image);
			frame.showFrame(100);
			frame.setLayoutParams(frameParams);

			holdButtons[i] = new Button(activity);
			holdButtons[i]
					.setBackgroundResource(buttonBackgrounds[this.state.variant]);
			holdButtons[i].setText("HOLD");
			holdButtons[i].setTextSize(
					TypedValue.COMPLEX_UNIT_DIP, 9);
			holdButtons[i].setOnClickListener(holdListener);
			LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, (int) (proportionWidth / 2.0f));
			holdButtons[i].setLayoutParams(btnParams);
			holdButtons[i].setTextColor(0xffffffff);

			holdButtons[i].setSoundEffectsEnabled(false);

			holdLayout.addView(frame);
			holdLayout.addView(holdButtons[i]);

			cardLayout.addView(holdLayout);

			cards[i] = frame;
		}

		// A hand left awaiting its draw is redrawn; held is still all false here, so all five
		// faces are shown before the saved holds are reapplied.
		if (!state.drawPhase) {
			updateCards(state.hand);
			resetCards();
			int[] hold = state.evaluator.getHold();
			if (hold != null) {
				restoreHolds(hold);
			}
		}

		// Created after the cards and placed inside the paytable, where DealListener hides it and
		// its highlight calls show it again.
		winView = new WinHighlightView(activity, state);

		paytable = (LinearLayout) root.findViewById(R.id.ll_paytable);
		paytable.addView(winView);
	}

	/**
	 * Casts to LinearLayout params, so the target must sit in a LinearLayout; the existing params
	 * are changed in place, with width set to match-parent.
	 */
	private void setLayoutHeight(int height, int layout) {
		LinearLayout linLayout = (LinearLayout) root.findViewById(layout);
		LinearLayout.LayoutParams options = (LinearLayout.LayoutParams) linLayout
				.getLayoutParams();
		options.width = ViewGroup.LayoutParams.MATCH_PARENT;
		options.height = height;
	}

	/**
	 * Marks positions whose entry is 1 as held and styles their buttons; any other entry leaves
	 * that flag unchanged, and the array must not be longer than five.
	 */
	final void restoreHolds(int[] hold) {
		for (int i = 0; i < hold.length; i++) {
			if (hold[i] == 1) {
				held[i] = true;
				holdButtons[i].setBackgroundResource(R.drawable.btn_red_pressed);
				holdButtons[i].setText("HELD");
			}
		}
	}

	/**
	 * Shows the given card values on unheld positions only, so held cards keep their faces through
	 * a draw.
	 */
	final void updateCards(int[] cardRes) {
		for (int i = 0; i < cardRes.length; i++) {
			if (!held[i]) {
				cards[i].showFrame(cardRes[i]);
			}
		}
	}

	/**
	 * Flips each unheld card, offsetting each start by 100 per position, so position 4 starts at
	 * 400.
	 */
	final void resetCards() {
		for (int i = 0; i < cards.length; i++) {
			if (!held[i]) {
				cards[i].startFlip(i * 100, null);
			}
		}
	}

	@Override
	public void showSpinResult() {
		
	}
	
	/**
	 * Only the deal button follows this flag.
	 */
	@Override
	public void setPlayEnabled(boolean visible) {
		dealButton.setEnabled(visible);
	}

	@Override
	public View getView() {
		return root;
	}

	@Override
	public void refreshLabels() {
		betText.setText(String.valueOf(state.bet));
		creditText.setText(String.valueOf(controller.credit.amount));
	}

	@Override
	public void updateSoundIcon() {
		if (!controller.soundOn) {
			soundIcon.setImageResource(R.drawable.volume_muted);
		} else {
			soundIcon.setImageResource(R.drawable.volume_on);
		}
	}
}
