/*
 * Builds a vertical layout of 4 rows with 5 square buttons each. All the buttons share one picked
 * flag through the panel, so only the first click anywhere counts. That click draws a chip index
 * at random, shows the chip image and its credit on the clicked button, and passes the same credit
 * to the listener. setListener must be called before the first click.
 */
package com.evnovo.libb.menu;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evnovo.libb.DrawableIds;

import java.util.Random;

/**
 * The free-credit pick: 5 by 4 covered blocks. The player picks one, it shows a chip drawn at
 * random, and the listener gets that chip's credit once.
 */
public final class MenuPanel {

	static final int COLUMNS = 5;
	static final int ROWS = 4;

	/**
	 * chips and credits are parallel arrays: index 3 pairs the c500 image with 500 credits, so
	 * both must keep the same order and length.
	 */
	static final int[] chips = {DrawableIds.c100, DrawableIds.c200, DrawableIds.c300, DrawableIds.c500, DrawableIds.c1000};
	static final int[] credits = {100, 200, 300, 500, 1000};

	public LinearLayout view;

	OnCreditSelectedListener listener;
	Random random = new Random();
	/**
	 * This is set on the first click and never cleared, so a panel pays out at most once.
	 */
	boolean picked = false;

	public MenuPanel(Activity activity, float width, float height) {
		view = new LinearLayout(activity);
		view.setOrientation(LinearLayout.VERTICAL);
		view.setLayoutParams(new ViewGroup.LayoutParams((int) width, (int) height));

		// Blocks are square and sized from the width alone, so a width of 500 gives 100-pixel
		// blocks. The height is only used for the outer layout.
		int block = (int) (width / COLUMNS);
		for (int row = 0; row < ROWS; row++) {
			LinearLayout line = new LinearLayout(activity);
			for (int column = 0; column < COLUMNS; column++) {
				Button cover = new Button(activity);
				cover.setText("?");
				cover.setTextColor(Color.WHITE);
				cover.setBackgroundColor(0xff1b5e20);
				cover.setGravity(Gravity.CENTER);
				cover.setOnClickListener(new PickListener());
				line.addView(cover, new LinearLayout.LayoutParams(block, block));
			}
			view.addView(line);
		}
	}

	public final void setListener(OnCreditSelectedListener listener) {
		this.listener = listener;
	}

	final class PickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			if (picked) {
				return;
			}
			picked = true;

			// Each of the five chips is equally likely, whichever block was clicked.
			int chip = random.nextInt(chips.length);
			Button block = (Button) v;
			block.setBackgroundResource(chips[chip]);
			block.setText(String.valueOf(credits[chip]));

			// Called once, on the main thread, after the block already shows the chip.
			listener.onCreditSelected(credits[chip]);
		}
	}
}
