/*
 * Loops every half second, flipping visible and redrawing the wheel, so WheelView.onDraw
 * alternates its two frame bitmaps until stopped is set.
 */
package com.evnovo.csn.view;

final class BlinkThread extends Thread {
    WheelView wheel;

    public volatile boolean visible;
    public volatile boolean stopped;

    @Override
    public final void run() {

        while (!stopped) {

            visible = !visible;

            wheel.postInvalidate();

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
        }

        // Clearing visible makes the final redraw show the plain frame.
        visible = false;
        wheel.postInvalidate();
    }
}
