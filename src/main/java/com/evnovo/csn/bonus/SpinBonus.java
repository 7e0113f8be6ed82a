/*
 * Bonus that shows a bet paytable view and, when a spin result's third entry is 6, adds a wheel to
 * the paytable layout. Clicking that wheel starts its spin through SpinClickListener, and
 * WheelStopListener then credits the win.
 */
package com.evnovo.csn.bonus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evnovo.csn.R;
import com.evnovo.csn.SlotController;
import com.evnovo.csn.draw.BetPayTableView;
import com.evnovo.csn.view.WheelView;

public final class SpinBonus extends BonusBase {

    public SpinBonus(SlotController controller) {
        super(controller);
    }

    @Override
    public final View findView(String gameName) {
        BetPayTableView view = new BetPayTableView(controller.activity);
        return view;
    }

    @Override
    public final void onSpinResult(int[] result) {
        // Any negative entry skips the bonus, and result must hold at least three entries.
        if (result[0] >= 0 &&
                result[1] >= 0 &&
                result[2] >= 0) {
            if (result[2] == 6) {
                System.out.println("SPIN+++++++++++++++++++++===");

                WheelView wheel = new WheelView(controller.activity);

                // Each qualifying result adds one more WheelView to rl_pay_table; nothing here
                // removes earlier wheels.
                LinearLayout layout = (LinearLayout) controller.activity.screen.getView();
                RelativeLayout ll = (RelativeLayout) layout.findViewById(R.id.rl_pay_table);
                ll.addView(wheel);

                WheelStopListener listener = new WheelStopListener(this);
                wheel.setOnClickListener(new SpinClickListener(this, wheel, listener));
            }
        }
    }

}
