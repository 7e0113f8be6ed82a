package com.evnovo.csn.view;

import android.view.View;

/**
 * Subclasses supply the view and control its visibility and refresh.
 */
public abstract class ViewController {

	public abstract void hide() ;

	public abstract void show() ;

	public abstract View getView() ;


	public abstract void setVisible( boolean aShow ) ;

	public abstract void update() ;
}
