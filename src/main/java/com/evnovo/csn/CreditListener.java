/*
 * Handles a credit pick from the menu panel: it switches back to the current game screen, adds the
 * picked amount to the balance and saves it, then refreshes that screen's labels.
 */
package com.evnovo.csn;

import com.evnovo.libb.menu.OnCreditSelectedListener;

final class CreditListener implements OnCreditSelectedListener {
    final StartActivity activity;

    CreditListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCreditSelected(int credit) {
        activity.showScreen(activity.screen);

        activity.controller.credit.amount += credit;
        activity.controller.saveCredit();

        activity.screen.refreshLabels();
    }
}
