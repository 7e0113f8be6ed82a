/*
 * Click handler for the options icon in SlotsView. It asks the session to show its info dialog.
 */
package com.evnovo.csn.view;

import android.view.View;

final class OptionsClickListener implements View.OnClickListener {
    final SlotsView slots;
    OptionsClickListener(SlotsView slots) {
        this.slots = slots;
    }

    @Override
    public final void onClick(View view) {
        slots.session.showInfoDialog();
    }
}
