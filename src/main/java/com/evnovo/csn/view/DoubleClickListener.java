/*
 * Click handler that asks the owner's game controller to show its info dialog.
 */
package com.evnovo.csn.view;

import android.view.View;

final class DoubleClickListener implements View.OnClickListener {

	final SlotsView2 owner;
	
	DoubleClickListener(SlotsView2 owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick (View view) {
		owner.gameController.showInfoDialog();
	}
}
