/*
 * Cash-out button handler: passes the panel's current win and banked total to the CashOutListener
 * set through setCallback.
 */
package com.evnovo.libb.flip;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final HiLoPanel panel;

	BackClickListener(HiLoPanel hiLoPanel) {
		panel = hiLoPanel;
	}

	@Override
	public final void onClick(View v) {
		System.out.println("BACK");
		panel.callback.onCashOut(panel.currentWin, panel.banked);
	}
}
