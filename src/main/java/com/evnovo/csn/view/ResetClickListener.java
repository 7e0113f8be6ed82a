/*
 * Game menu reset button. It closes the menu dialog, then asks the session to reset the player's
 * credit.
 */
package com.evnovo.csn.view;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    final GameMenuDialog dialog;
    ResetClickListener(GameMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        dialog.session.resetCredit();
    }
}
