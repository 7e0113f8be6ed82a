/*
 * Callback that WheelSpinThread calls with the prize amount once the wheel stops.
 */
package com.evnovo.csn.view;

public interface WheelListener {

    void onWheelStopped(int i);

}
