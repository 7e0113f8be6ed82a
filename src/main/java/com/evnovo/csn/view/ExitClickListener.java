/*
 * Dismisses the main menu, then finishes the host's activity, which closes that screen.
 */
package com.evnovo.csn.view;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
	final MainMenuDialog	menu ;


	ExitClickListener( MainMenuDialog aMenu ) {
		menu = aMenu ;
	}


	@Override
	public final void onClick( View v ) {
		menu.dismiss() ;
		menu.host.activity.finish() ;
	}
}
