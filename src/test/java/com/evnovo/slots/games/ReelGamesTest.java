/*
 * Tests the reel games without a screen. ReelUtil builds a strip from symbol weights, and a Reel
 * shows three rows from a strip position and wraps as it advances. FiveReelGame and ThreeReelGame
 * fit their bets to the credit and pay the rows that show, and the three-reel game also settles
 * reels that were running back. show puts a three-symbol strip at position 0 on every reel so the
 * visible rows are exactly the given ones. stopAll stops the reels in order, after which the
 * winnings and free spins are read.
 */
package com.evnovo.slots.games;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evnovo.csn.paytable.DoubleUpSlotGame;
import com.evnovo.csn.paytable.FiveReelConfig;
import com.evnovo.csn.paytable.SlotSettings;
import com.evnovo.sm.Reel;
import com.evnovo.sm.ReelUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reel strips, bets, stops and evaluation of the reel games (run under the app for its sounds).
 */
@RunWith(RobolectricTestRunner.class)
public class ReelGamesTest {

    @Test
    public void stripsHoldEachSymbolByItsWeightAndReelsTurnDownwards() {
        // Symbol i appears weight[i] times in index order, so a weight of 0 leaves symbol 1 out:
        // 2, 0, 1, 3 give two 0s, one 2 and three 3s.
        assertArrayEquals(new int[]{0, 0, 2, 3, 3, 3}, ReelUtil.toStrip(new int[]{2, 0, 1, 3}));

        Reel reel = new Reel(new int[]{4, 5, 6, 7}, 1);
        // From position 1 the visible rows are the next three symbols of the strip, and advancing
        // wraps past the end back to 4.
        assertArrayEquals(new int[]{5, 6, 7}, reel.visibleSymbols);
        reel.advance(1);
        assertArrayEquals(new int[]{6, 7, 4}, reel.visibleSymbols);

        reel.offset = 12;
        reel.speed = -3;
        reel.reset();
        assertEquals(0, reel.offset, 0);
        assertEquals(0, reel.speed, 0);
        int top = reel.visibleSymbols[0];
        // After reset the top symbol may be any on the strip, but the middle row is still the
        // symbol after it, wrapping from 7 back to 4.
        assertEquals(4 + (top - 4 + 1) % 4, reel.visibleSymbols[1]);
    }

    private static SlotSettings settings(com.evnovo.csn.SlotEngine rules) {
        SlotSettings settings = new SlotSettings();
        settings.engine = rules;
        return settings;
    }

    /**
     * Each reel shows the given rows, top to bottom, and then all stop.
     */
    private static void show(ReelGame game, int[]... rows) {
        for (int reel = 0; reel < game.reels.length; reel++) {
            // rows[r][reel] is row r of that reel, so each argument array is one screen row across
            // the reels.
            game.reels[reel] = new Reel(new int[]{rows[0][reel], rows[1][reel], rows[2][reel]}, 0);
        }
    }

    private static void stopAll(ReelGame game) {
        for (int reel = 0; reel < game.reels.length; reel++) {
            game.stopReel(reel);
        }
    }

    @Test
    public void fiveReelBetsFitTheCreditAndCycleByTheirStep() {
        FiveReelGame game = new FiveReelGame(settings(new FiveReelConfig()));
        // The default is 18 lines at a line bet of 50. A credit of 200 drops it to 10, whose 180
        // fits. A credit of 50 fits no step, since even 18 at 5 is 90, so the bet is 0.
        assertEquals(18 * 50, game.getBet());
        game.setCredit(200);
        assertEquals(18 * 10, game.getBet());
        game.setCredit(50);
        assertEquals(0, game.getBet());

        // From 0, raising gives the lowest step, and lowering from the lowest wraps to the top
        // step of 100.
        game.raiseBet();
        assertEquals(18 * 5, game.getBet());
        game.lowerBet();
        assertEquals(18 * 100, game.getBet());
        game.raiseBet();
        assertEquals(18 * 5, game.getBet());
    }

    @Test
    public void fiveReelLinesPayAndScatterRunsGiveFreeSpins() {
        FiveReelGame game = new FiveReelGame(settings(new FiveReelConfig()));
        show(game, new int[]{2, 2, 2, 2, 2}, new int[]{1, 1, 1, 1, 1}, new int[]{3, 3, 3, 9, 9});
        stopAll(game);

        // the top row pays five sevens, the bottom row three bells, at 50 a line
        assertEquals(2250 * 50 + 125 * 50, game.winnings);
        // Each paying row is recorded as one win line.
        assertEquals(2, game.winLines.size());
        // five scatters on the middle line are three free spins
        assertEquals(3, game.freeSpins);

        game.freeSpins = 0;
        show(game, new int[]{1, 1, 1, 1, 4}, new int[]{5, 6, 7, 8, 9}, new int[]{1, 1, 1, 1, 4});
        stopAll(game);
        assertEquals(0, game.winnings);
        // These rows pay nothing but still give four free spins.
        assertEquals(4, game.freeSpins);
    }

    @Test
    public void threeReelStakeFollowsCreditAndBonusReelsSettle() {
        SlotSettings settings = settings(new DoubleUpSlotGame());
        settings.settleReels = true;
        settings.holdSymbols = new int[]{5, 6, 7};
        settings.nudgeSymbols = new int[]{8, 9, 10};
        ThreeReelGame game = new ThreeReelGame(settings);

        assertEquals(10, game.getBet());
        game.setCredit(4);
        // Unlike the five-reel game, a credit of 0 leaves the three-reel bet at the last one
        // fitted instead of dropping it to 0.
        assertEquals(4, game.getBet());
        game.setCredit(0);
        assertEquals(4, game.getBet());
        game.lowerBet();
        game.raiseBet();
        assertEquals(6, game.getBet());

        // reel 0 runs back onto a held symbol, reel 1 onto a stop symbol in the bottom row
        show(game, new int[]{11, 11, 11}, new int[]{5, 2, 2}, new int[]{11, 8, 11});
        // A negative speed makes reels 0 and 1 run back, while reel 2 is still and keeps its rows.
        game.reels[0].speed = -1;
        game.reels[1].speed = -1;
        stopAll(game);
        assertFalse(game.isRolling());
        assertEquals(0, game.reels[0].speed, 0);
        // Reel 1 settles so that the stop symbol 8 from its bottom row reaches the middle row,
        // while reel 0 keeps the held 5 there.
        assertEquals(8, game.reels[1].visibleSymbols[1]);
        assertEquals(0, game.reels[1].speed, 0);
        // The cast truncates the engine's pay before it is multiplied by the bet of 6.
        assertEquals((int) new DoubleUpSlotGame().evaluate(new int[]{5, 8, 2}).pay * 6, game.winnings);
    }
}
