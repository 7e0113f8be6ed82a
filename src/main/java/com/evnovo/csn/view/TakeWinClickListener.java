/*
 * Click handler that asks the owner's game controller to toggle sound.
 */
package com.evnovo.csn.view;

import android.view.View;

final class TakeWinClickListener implements View.OnClickListener {
	
	final SlotsView2 owner;
	
	TakeWinClickListener(SlotsView2 owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		owner.gameController.toggleSound();
	}
}
