/*
 * Both constructors keep the given menu as a plain Dialog. A click dismisses that menu first and
 * then opens the catalogue with the dialog's own context.
 */
package com.evnovo.csn.view;

import android.app.Dialog;
import android.view.View;

import com.evnovo.apps.MoreApps;

/**
 * Closes the menu it sits in, then opens the publisher's catalogue of more apps.
 */
final class MoreAppsClickListener implements View.OnClickListener {
	final Dialog	menu ;


	MoreAppsClickListener( GameMenuDialog aMenu ) {
		menu = aMenu ;
	}


	MoreAppsClickListener( MainMenuDialog aMenu ) {
		menu = aMenu ;
	}


	@Override
	public final void onClick( View v ) {
		menu.dismiss() ;
		MoreApps.open( menu.getContext() ) ;
	}
}
