/*
 * Bonus keeping the base paytable view and ignoring spin results.
 */
package com.evnovo.csn.bonus;

import com.evnovo.csn.SlotController;

public final class PlainBonus extends BonusBase {

    public PlainBonus(SlotController controller) {
        super(controller);
    }

}
