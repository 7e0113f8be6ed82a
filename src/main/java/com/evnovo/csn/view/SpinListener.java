/*
 * Callback that SpinThread2 calls with a reel's index when that reel stops.
 */
package com.evnovo.csn.view;

public interface SpinListener {
	void onReelStopped(int index);
}
