/*
 * Handles the menu's paytable button. It dismisses the menu, then builds a new dialog that fills
 * 90% of the screen and holds a PaytableFactory paytable for the current game. Tapping the content
 * closes it through DismissClickListener, which receives the holder that keeps the dialog
 * reference. Any exception while building is caught and ignored, and the menu is already gone by
 * then.
 */
package com.evnovo.csn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.evnovo.csn.R;
import com.evnovo.csn.SlotController;
import com.evnovo.csn.StartActivity;
import com.evnovo.csn.draw.PaytableFactory;

    final class PaytableClickListener implements View.OnClickListener {
        final GameMenuDialog dialog;
        PaytableClickListener(GameMenuDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
            dialog.dismiss();

            // pay table
            DialogHolder holder = new DialogHolder();
            SlotController session = dialog.session;

            try {

                StartActivity activity = session.activity;
                int screenWidth = activity.getResources()
                        .getDisplayMetrics().widthPixels;
                int screenHeight = activity.getResources()
                        .getDisplayMetrics().heightPixels;

                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);

                View view = inflater.inflate(R.layout.dlg_paytable, null);

                // The dialog is created, shown and only then resized, because setLayout applies to
                // the window the shown dialog uses.
                holder.dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                holder.dialog.setContentView(view);
                holder.dialog.show();

                // h is 90% of the screen width. On a 1080x1920 screen the window is 972 by 1728,
                // and the paytable strip below is 972 wide and 388 tall.
                int h = (int) (screenWidth * 0.9f);
                holder.dialog.getWindow().setLayout(h, (int) (screenHeight * 0.9f));

                LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_paytable);
                // The cast needs ll_paytable's parent to be a LinearLayout, because the parent
                // decides which params type it carries.
                LayoutParams parms = (LayoutParams) ll.getLayoutParams();
                parms.width = h;
                parms.height = (int) (h * 0.4f);

                ll.addView(PaytableFactory.createPaytable(session,
                        session.game.gameName));

                view.setOnClickListener(new DismissClickListener(holder));
            }
            catch (Exception npe) {
            }
        }
    }
