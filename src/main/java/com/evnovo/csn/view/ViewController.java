package com.evnovo.csn.view;

import android.view.View;

/**
 * Subclasses supply the view, refresh its labels and sound icon, enable play and show the result
 * of a spin.
 */
public abstract class ViewController {

	public abstract void refreshLabels() ;

	public abstract void showSpinResult() ;

	public abstract View getView() ;


	public abstract void setPlayEnabled( boolean enabled ) ;

	public abstract void updateSoundIcon() ;
}
