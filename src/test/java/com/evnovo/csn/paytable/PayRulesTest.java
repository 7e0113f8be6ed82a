/*
 * Builds each reel game's rules directly, with no activity, and checks evaluate on hand-picked
 * symbol rows. The delta of 0 makes every float pay an exact match. Each row shows a rule: wild
 * symbols that multiply, multiplier symbols, bar mixes, ordered sevens, and the five-reel left run
 * with its scatters.
 */
package com.evnovo.csn.paytable;

import static org.junit.Assert.assertEquals;

import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;

import org.junit.Test;

/**
 * The pay rules of the reel games, a few telling rows each.
 */
public class PayRulesTest {

    /**
     * Only the pay of the ReelState is compared here.
     */
    private static float pay(SlotEngine rules, int... symbols) {
        return rules.evaluate(symbols).pay;
    }

    @Test
    public void diamondsAreWildAndMultiply() {
        DiamondSlotGame doubleDiamond = new DiamondSlotGame();
        assertEquals(900, pay(doubleDiamond, 0, 0, 0), 0);
        assertEquals(50, pay(doubleDiamond, 0, 3, 3), 0);
        // A second diamond doubles the pay of one with two of symbol 3, from 50 to 100.
        assertEquals(100, pay(doubleDiamond, 0, 0, 3), 0);
        assertEquals(5, pay(doubleDiamond, 2, 3, 4), 0);
        assertEquals(2, pay(doubleDiamond, 5, 6, 6), 0);
        // Three of symbol 6 pay nothing, although a 6 with two 5s pays 2.
        assertEquals(0, pay(doubleDiamond, 6, 6, 6), 0);

        ThreeReelDiamondConfig tripleDiamond = new ThreeReelDiamondConfig();
        assertEquals(900, pay(tripleDiamond, 0, 0, 0), 0);
        assertEquals(30, pay(tripleDiamond, 1, 0, 1), 0);
        // Here each diamond triples: 30 with one, 90 with two.
        assertEquals(90, pay(tripleDiamond, 1, 0, 0), 0);
        assertEquals(5, pay(tripleDiamond, 2, 3, 4), 0);
        assertEquals(0, pay(tripleDiamond, 1, 2, 5), 0);

        LuckyWheelSlotConfig wheel = new LuckyWheelSlotConfig();
        assertEquals(160, pay(wheel, 1, 1, 0), 0);
        // The wheel's wild doubles: 160 with one, 320 with two, while two wilds with symbol 6 pay
        // nothing.
        assertEquals(320, pay(wheel, 1, 0, 0), 0);
        assertEquals(0, pay(wheel, 0, 0, 6), 0);
        assertEquals(2, pay(wheel, 7, 7, 5), 0);
    }

    @Test
    public void multiplierSymbolsScaleThePay() {
        ClassicSlotConfig fiveTimes = new ClassicSlotConfig();
        assertEquals(300, pay(fiveTimes, 1, 1, 0), 0);
        // The x5 multiplies by five per symbol: 300 with one, 1500 with two.
        assertEquals(1500, pay(fiveTimes, 1, 0, 0), 0);
        assertEquals(2000, pay(fiveTimes, 0, 0, 0), 0);
        assertEquals(40, pay(fiveTimes, 1, 2, 2), 0);
        assertEquals(2, pay(fiveTimes, 7, 6, 7), 0);

        ThreeReelClassicConfig superTimes = new ThreeReelClassicConfig();
        assertEquals(3000, pay(superTimes, 3, 0, 3), 0);
        assertEquals(50, pay(superTimes, 4, 4, 4), 0);
        assertEquals(5, pay(superTimes, 6, 8, 9), 0);
        assertEquals(2, pay(superTimes, 9, 3, 7), 0);
        // a reel still running back does not count
        assertEquals(0, pay(superTimes, 6, -1, 6), 0);

        TripleUpSlotGame doubleTriple = new TripleUpSlotGame();
        assertEquals(1000, pay(doubleTriple, 0, 0, 0), 0);
        assertEquals(60, pay(doubleTriple, 0, 5, 5), 0);
        // With two 5s, symbol 0 gives 60 and symbol 1 gives 40, a ratio of 3 to 2.
        assertEquals(40, pay(doubleTriple, 1, 5, 5), 0);
        assertEquals(5, pay(doubleTriple, 4, 5, 6), 0);
        // a single x3 stands in for a bar of the mix too
        assertEquals(15, pay(doubleTriple, 0, 4, 5), 0);

        DoubleUpSlotGame deluxe = new DoubleUpSlotGame();
        // Symbol 0 in place of one 2 exactly doubles the pay of three 2s.
        assertEquals(pay(deluxe, 2, 2, 2) * 2, pay(deluxe, 0, 2, 2), 0);
    }

    @Test
    public void fruitAndSevenCombinations() {
        FruitSlotConfig fruit = new FruitSlotConfig();
        assertEquals(1000, pay(fruit, 1, 1, 1), 0);
        assertEquals(10, pay(fruit, 1, 6, 1), 0);
        assertEquals(2, pay(fruit, 6, 1, 6), 0);
        assertEquals(0, pay(fruit, 6, 6, 6), 0);

        ThreeReelFruitConfig tripleSeven = new ThreeReelFruitConfig();
        assertEquals(500, pay(tripleSeven, 0, 0, 0), 0);
        assertEquals(50, pay(tripleSeven, 2, 2, 1), 0);
        assertEquals(5, pay(tripleSeven, 5, 5, 6), 0);
        assertEquals(2, pay(tripleSeven, 5, 6, 6), 0);
        // The same symbols in another order can pay nothing, so position counts.
        assertEquals(0, pay(tripleSeven, 6, 5, 5), 0);

        ClassicSlotGame cherryRed = new ClassicSlotGame();
        assertEquals(25, pay(cherryRed, 3, 3, 3), 0);
        assertEquals(3, pay(cherryRed, 2, 3, 5), 0);
        assertEquals(0, pay(cherryRed, 6, 6, 6), 0);

        SevenSlotConfig redWhiteBlue = new SevenSlotConfig();
        assertEquals(2400, pay(redWhiteBlue, 0, 1, 2), 0);
        // The same three symbols pay 2400 in the order 0, 1, 2 but 80 in the order 1, 0, 2.
        assertEquals(80, pay(redWhiteBlue, 1, 0, 2), 0);
        assertEquals(20, pay(redWhiteBlue, 0, 4, 3), 0);
        assertEquals(1, pay(redWhiteBlue, 6, 6, 6), 0);
        assertEquals(0, pay(redWhiteBlue, 6, 0, 0), 0);
    }

    @Test
    public void fiveReelLinesPayTheLeftRunAndScattersGiveSpins() {
        // Both five-reel engines must give identical results.
        for (SlotEngine rules : new SlotEngine[]{new FiveReelConfig(), new ScarabSlotGame()}) {
            // The two leading wilds join the two 3s in a run of four from the left, and the 5 ends
            // the run.
            ReelState run = rules.evaluate(new int[]{0, 0, 3, 3, 5});
            assertEquals(350, run.pay, 0);
            assertEquals(3, run.symbol);
            assertEquals(4, run.count);
            assertEquals(ReelState.MODE_HOLD, run.mode);

            // leading wilds pay on their own where that is more
            ReelState wilds = rules.evaluate(new int[]{0, 0, 0, 1, 1});
            assertEquals(100, wilds.pay, 0);
            assertEquals(0, wilds.symbol);

            ReelState scatters = rules.evaluate(new int[]{1, 1, 1, 1, 2});
            // Four of symbol 1 with a 2 come back as a negative pay in MODE_NUDGE rather than as a
            // credit.
            assertEquals(-2, scatters.pay, 0);
            assertEquals(ReelState.MODE_NUDGE, scatters.mode);
            // The 3 on reel two ends the left run, so four 2s elsewhere pay nothing.
            assertEquals(0, rules.evaluate(new int[]{2, 3, 2, 2, 2}).pay, 0);
        }
    }
}
