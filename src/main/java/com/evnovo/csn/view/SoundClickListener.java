package com.evnovo.csn.view;

import android.view.View;

final class SoundClickListener implements View.OnClickListener {
    final SlotsView slots;
    SoundClickListener(SlotsView slots) {
        this.slots = slots;
    }

    @Override
    public final void onClick(View view) {
        // Sound state lives in the session. SlotsView.updateSoundIcon() picks the icon from it.
        slots.session.toggleSound();
    }
}
