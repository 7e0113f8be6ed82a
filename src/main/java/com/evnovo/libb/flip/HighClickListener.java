/*
 * HIGH button: with a non-zero win it locks all four buttons, draws a card, sets guess to 1 and
 * settles currentWin before the flip starts, so the animation only reveals an outcome already
 * applied.
 */
package com.evnovo.libb.flip;

import android.graphics.Color;
import android.view.View;

final class HighClickListener implements View.OnClickListener {

	final HiLoPanel panel;

	HighClickListener(HiLoPanel hiLoPanel) {
		panel = hiLoPanel;
	}

	@Override
	public final void onClick(View v) {
		if(panel.currentWin != 0) {
			panel.highButton.setClickable(false);
			panel.lowButton.setClickable(false);
			panel.splitButton.setClickable(false);
			panel.backButton.setClickable(false);
	
			panel.flipCount++;
	
			panel.winLabel.setTextColor(Color.WHITE);
			panel.winLabel.setText("Choose LOW or HIGH to take WIN.");
	
			panel.cardValue = panel.random.nextInt(52);
			panel.guess = 1;
	
			// Rank 5 zeroes the win first. Rank 8 gives 8 / 6 = 1 and doubles it; ranks 0 to 4
			// give 0 and lose, and rank 12 gives 2 and loses, since the second branch needs guess
			// 0.
			int ccc = panel.cardValue % 13;
			if(ccc != 5) {
				if((ccc / 6) == panel.guess) {
					panel.currentWin *= 2;
				} else if((ccc == 12 && panel.guess == 0)) {
					panel.currentWin *= 2;
				} else {
					panel.currentWin = 0;
				}
			} else {
				panel.currentWin = 0;
			}
	
			System.out.println("ccccc: " + ccc + ", " + (ccc / 6));
	
			System.out.println("current_win: " + panel.currentWin);
	
			panel.flipView.showFrame(panel.cardValue);
			panel.flipView.startFlip(0, panel);

		}
	}
}
