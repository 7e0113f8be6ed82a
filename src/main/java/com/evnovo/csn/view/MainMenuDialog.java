/*
 * Full-screen translucent main menu whose buttons reset the credit, exit the activity or show more
 * apps. Each listener receives this dialog so it can reach the SlotController host.
 */
package com.evnovo.csn.view;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.evnovo.csn.R;
import com.evnovo.csn.SlotController;

public final class MainMenuDialog extends Dialog {

	SlotController	host ;


	public MainMenuDialog( SlotController aHost ) {
		super( aHost.activity , android.R.style.Theme_Translucent_NoTitleBar_Fullscreen ) ;
		this.host = aHost ;
	}


	@Override
	protected final void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState ) ;
		requestWindowFeature( Window.FEATURE_NO_TITLE ) ;
		// The buttons are looked up only after setContentView, because findViewById searches the
		// inflated layout.
		setContentView( R.layout.dlg_main_menu ) ;

		((Button)findViewById( R.id.btn_reset )).setOnClickListener( new ResetClickListener2( this ) ) ;
		((Button)findViewById( R.id.btn_quit )).setOnClickListener( new ExitClickListener( this ) ) ;
		Button b = ((Button)findViewById( R.id.btn_more_apps )) ;
		// Only Honeycomb and later get a more-apps listener; on older versions the button is
		// removed from the layout.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
			b.setOnClickListener( new MoreAppsClickListener( this ) ) ;
		}
		else {
			b.setVisibility( View.GONE ) ;
		}
	}
}
