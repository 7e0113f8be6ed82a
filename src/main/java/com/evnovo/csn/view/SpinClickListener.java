package com.evnovo.csn.view;

import android.view.View;

import com.evnovo.csn.StartActivity;

final class SpinClickListener implements View.OnClickListener {
    final SlotsView slots;
    SpinClickListener(SlotsView slots) {
        this.slots = slots;
    }

    @Override
    public final void onClick(View view) {

        // Clear the renderer's overlay before deciding between the menu and a spin.
        slots.renderer.clearOverlay();

        System.out.println("slots view, SPIN BTN");

        StartActivity startActivity = slots.session.activity;

        // When menuTrigger.advance() returns true, the menu is shown and no spin happens.
        if (slots.menuTrigger.advance()) {

            startActivity.showMenu();
        }
        else {
            slots.performSpin(false);
        }
    }
}
