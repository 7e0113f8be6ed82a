package com.evnovo.csn.view;

import android.view.View;

/**
 * Closes the main menu, then has the host reset the credit.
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

	}
}
