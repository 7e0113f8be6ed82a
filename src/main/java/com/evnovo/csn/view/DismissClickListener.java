/*
 * Dismisses the dialog held in the shared holder when clicked, so holder.dialog must be set before
 * any click.
 */
package com.evnovo.csn.view;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	final DialogHolder	holder ;


	DismissClickListener( DialogHolder aHolder ) {
		holder = aHolder ;
	}


	@Override
	public final void onClick( View v ) {
		holder.dialog.dismiss() ;
	}
}
