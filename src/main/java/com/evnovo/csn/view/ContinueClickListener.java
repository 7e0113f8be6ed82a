package com.evnovo.csn.view;

import android.view.View;

/**
 * Closes the game menu, then shows the lobby again.
 */
final class ContinueClickListener implements View.OnClickListener {
	final GameMenuDialog	dialog ;
	
	ContinueClickListener( GameMenuDialog aDialog ) {
		dialog = aDialog ;
	}
	
	@Override
	public final void onClick( View v ) {
		dialog.dismiss() ;
		dialog.session.activity.showAppsList() ;
	}
}
