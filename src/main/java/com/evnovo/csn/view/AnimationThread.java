/*
 * Thread that keeps its owning LoadingView; its run returns immediately.
 */
package com.evnovo.csn.view;

final class AnimationThread extends Thread {

	final LoadingView	owner ;

	AnimationThread( LoadingView parent ) {
		owner = parent ;
	}


	@Override
	public final void run() {
	}
}
