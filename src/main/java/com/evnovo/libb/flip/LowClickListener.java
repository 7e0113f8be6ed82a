/*
 * LOW button: same flow as HIGH but with guess 0; the win is doubled or zeroed before the card is
 * shown, and the flip begins with no delay.
 */
package com.evnovo.libb.flip;

import android.graphics.Color;
import android.view.View;

final class LowClickListener implements View.OnClickListener {

	final HiLoPanel panel;

	LowClickListener(HiLoPanel hiLoPanel) {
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
			panel.guess = 0;
	
			// Ranks 0 to 4 give 0 and double the win, rank 12 doubles it through the second
			// branch, and ranks 5 to 11 zero it.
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
