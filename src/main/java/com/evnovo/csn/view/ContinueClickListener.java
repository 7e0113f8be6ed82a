package com.evnovo.csn.view;

import android.view.View;

/**
 * Closes the game menu, then resumes the session's activity.
 */
final class ContinueClickListener implements View.OnClickListener {
	final GameMenuDialog	dialog ;
	
	ContinueClickListener( GameMenuDialog aDialog ) {
		dialog = aDialog ;
	}
	
	@Override
	public final void onClick( View v ) {
		dialog.dismiss() ;
		dialog.session.activity.resume() ;
	}
}
