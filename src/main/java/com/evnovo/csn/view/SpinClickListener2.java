/*
 * Handles spin-button taps. It clears any overlay, then opens the menu when menuTrigger.advance()
 * returns true and otherwise calls performSpin(false). If renderer is still null, the first line
 * throws a NullPointerException.
 */
package com.evnovo.csn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.evnovo.csn.StartActivity;

final class SpinClickListener2 implements OnClickListener
{
	final SlotsView2 slotsView;

	SpinClickListener2(SlotsView2 slotsView)
	{
		super();
		this.slotsView = slotsView;
	}

	@Override
	public final void onClick(View view)
	{
		slotsView.renderer.clearOverlay();

		System.out.println("slots view, SPIN BTN");


		StartActivity activity = slotsView.gameController.activity;

		if ( slotsView.menuTrigger.advance() )
		{
			activity.showMenu();

		} else {
			slotsView.performSpin(false);
		}
	}
}
