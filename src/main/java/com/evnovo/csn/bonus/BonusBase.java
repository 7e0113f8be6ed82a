/*
 * Base for bonus behaviour tied to a SlotController: by default it builds the factory paytable
 * view for a game name and ignores spin results.
 */
package com.evnovo.csn.bonus;

import android.view.View;

import com.evnovo.csn.SlotController;
import com.evnovo.csn.draw.PaytableFactory;

public abstract class BonusBase {

    SlotController controller;

    public BonusBase(SlotController controller) {
        this.controller = controller;
    }

    public View findView(String gameName) {
        View view = PaytableFactory.createPaytable(controller, gameName);
        return view;
    }

    public void onSpinResult(int[] result) {
    }

}
