/*
 * After a flip, records WON or LOST on the panel's recorder, shows a red WIN on a win, writes the
 * new balance, re-enables all four buttons, stops the blink when the win is zero and adds the card
 * to the history strip.
 */
package com.evnovo.libb.flip;

import android.graphics.Color;

/**
 * Runs on the UI thread. The rank test must match the click listeners, because they already set
 * currentWin. It records WON or LOST.
 */
final class ResultThread extends Thread {

	final HiLoPanel panel;

	ResultThread(HiLoPanel hiLoPanel) {
		panel = hiLoPanel;
	}

	@Override
	public final void run() {

		int rank = panel.cardValue % 13;
		if(rank != 5) {
			if((rank / 6) == panel.guess) {
				panel.statistics.recorder.record(GuessRecorder.WON);
	
				panel.winLabel.setTextColor(Color.RED);
				panel.winLabel.setText("WIN");
			} else if((rank == 12 && panel.guess == 0)) {
				panel.statistics.recorder.record(GuessRecorder.WON);
	
				panel.winLabel.setTextColor(Color.RED);
				panel.winLabel.setText("WIN");
			} else {
				panel.statistics.recorder.record(GuessRecorder.LOST);
			}
		} else {
			panel.statistics.recorder.record(GuessRecorder.LOST);
		}

		panel.balanceText.setText(String.valueOf(panel.currentWin));

		panel.highButton.setClickable(true);
		panel.lowButton.setClickable(true);
		panel.splitButton.setClickable(true);
		panel.backButton.setClickable(true);

		if(panel.currentWin == 0) {
			panel.blinkAnimation.cancel();
		}

		// Adding the card and then invalidating lets HistoryView draw it on its next pass.
		panel.historyView.history.add(panel.cardValue);
		panel.historyView.postInvalidate();
	}
}
