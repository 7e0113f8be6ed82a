/*
 * Runnable posted to the UI thread once a wheel stops: it saves credit, refreshes labels and
 * enables Play again. It is run through runOnUiThread, not started, so no new thread begins.
 */
package com.evnovo.csn.bonus;

import com.evnovo.csn.view.ViewController;

final class WheelStopThread extends Thread {

    final WheelStopListener owner;

    WheelStopThread(final WheelStopListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.controller.saveCredit();

        ViewController viewController = this.owner.owner.controller.activity.screen;
        viewController.refreshLabels();
        viewController.setPlayEnabled(true);
    }

}
