package com.evnovo.csn.game;

import android.view.View;

final class SoundListener implements View.OnClickListener {

	final GameView view;

	SoundListener(GameView view) {
		this.view = view;
	}

	/**
	 * Sound state lives in the controller. This view's icon is refreshed in updateSoundIcon().
	 */
	public final void onClick(View arg0) {
		view.controller.toggleSound();
	}
}
