/*
 * Split button: moves half of currentWin, rounded down, into banked; a win of 15 banks 7 and keeps
 * 8 in play.
 */
package com.evnovo.libb.flip;

import android.view.View;

final class SplitClickListener implements View.OnClickListener {

	final HiLoPanel panel;

	SplitClickListener(HiLoPanel hiLoPanel) {
		panel = hiLoPanel;
	}

	@Override
	public final void onClick(View v) {
		int bankValue = panel.currentWin / 2;
		panel.banked += bankValue;
		panel.currentWin = panel.currentWin - bankValue;

		panel.balanceText.setText(String.valueOf(panel.currentWin));
	}
}
