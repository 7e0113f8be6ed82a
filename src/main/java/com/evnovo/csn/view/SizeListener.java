/*
 * Called by GameSurfaceView from onSizeChanged, with that view passed in.
 */
package com.evnovo.csn.view;

public interface SizeListener {

	public void onSurfaceSized( GameSurfaceView g ) ;

}
