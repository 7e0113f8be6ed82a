package com.evnovo.csn.view;

import android.view.View;

/**
 * Closes the main menu, has the host reset the credit, then shows the lobby again so its credit
 * label is rewritten.
 */
final class ResetClickListener2 implements View.OnClickListener {
	final MainMenuDialog	menu ;


	ResetClickListener2( MainMenuDialog aMenu ) {
		menu = aMenu ;
	}


	@Override
	public final void onClick( View v ) {
		menu.dismiss() ;
		menu.host.resetCredit() ;
		menu.host.activity.showAppsList() ;

	}
}
