/*
 * Dismisses the game menu, then finishes the session's activity to leave that screen.
 */
package com.evnovo.csn.view;

import android.view.View;

final class QuitClickListener implements View.OnClickListener {
	final GameMenuDialog	dialog ;
	QuitClickListener( GameMenuDialog aDialog ) {
		dialog = aDialog ;
	}


	@Override
	public final void onClick( View v ) {
		dialog.dismiss() ;
		dialog.session.activity.finish() ;
	}
}
