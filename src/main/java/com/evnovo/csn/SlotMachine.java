/*
 * Base for a slot machine's reel, bet and bonus operations, plus shared win state: winnings from
 * the last spin and winReady, which SlotController sets after the reels stop; hasPayout needs
 * both.
 */
package com.evnovo.csn;

import com.evnovo.csn.bonus.BonusBase;

public abstract class SlotMachine {
    public boolean winReady = false;

    public String gameName;

    public int winnings;

    public abstract void stopReel(int index);

    public abstract boolean isRolling();

    public abstract int getReelCount();

    public abstract void lowerBet();

    public abstract int getBet();

    public abstract void raiseBet();

    public abstract void setCredit(int credits);

    public abstract void checkBonus(BonusBase bonus);

    public final boolean hasPayout() {
        return winReady && winnings > 0;
    }
}
