/*
 * Full-screen translucent dialog for the in-game menu. onCreate inflates its layout and gives each
 * of its five buttons a listener that holds this dialog, so each listener can dismiss it and reach
 * the SlotController through session.
 */
package com.evnovo.csn.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.evnovo.csn.R;
import com.evnovo.csn.SlotController;

public final class GameMenuDialog extends Dialog {

    /**
     * The reset and paytable listeners reach the controller through this field.
     */
    SlotController session;

    public GameMenuDialog(SlotController controller) {
        super(controller.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        this.session = controller;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dlg_game_menu);

        ((Button) findViewById(R.id.btn_reset)).setOnClickListener(
                new ResetClickListener(this));

        ((Button) findViewById(R.id.btn_paytable)).setOnClickListener(
                new PaytableClickListener(this));

        ((Button) findViewById(R.id.btn_back_to_loby)).setOnClickListener(
                new ContinueClickListener(this));

        ((Button) findViewById(R.id.btn_quit)).setOnClickListener(
                new QuitClickListener(this));

        ((Button) findViewById(R.id.btn_more_apps)).setOnClickListener(
                new MoreAppsClickListener(this));
    }

}
