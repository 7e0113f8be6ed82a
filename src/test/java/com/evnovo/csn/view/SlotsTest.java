/*
 * Runs the slot games inside a launched StartActivity, with three-reel games on SlotsView and
 * five-reel games on SlotsView2. Each game opens by name, spins, takes its bet and credits its
 * pays, and the bet button, win scene, wheel bonus and free spins are checked too. The open
 * helpers wait for the renderer before anything is clicked, and spin waits for the reels and the
 * button. rig, middleRowPay and linePays fix the stops or recompute the expected pay through the
 * game's own engine, so assertions hold whatever the reels stopped on.
 */
package com.evnovo.csn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.evnovo.csn.R;
import com.evnovo.csn.ReelState;
import com.evnovo.csn.SlotEngine;
import com.evnovo.csn.StartActivity;
import com.evnovo.csn.TestApp;
import com.evnovo.csn.draw.BasicSlotView;
import com.evnovo.csn.draw.BetPayTableView;
import com.evnovo.csn.draw.BonusGridView;
import com.evnovo.csn.draw.ClassicSlotView;
import com.evnovo.csn.draw.DeluxeSlotView;
import com.evnovo.csn.draw.DoubleTriplePaytable;
import com.evnovo.csn.draw.FiveTimesPayPaytable;
import com.evnovo.csn.draw.FruitSlotPaytable;
import com.evnovo.csn.draw.PayTableView;
import com.evnovo.csn.draw.PayTableView2;
import com.evnovo.csn.draw.SuperTimesPayView;
import com.evnovo.csn.draw.WinGridView;
import com.evnovo.csn.paytable.DiamondSlotGame;
import com.evnovo.slots.games.ReelGame;
import com.evnovo.sm.Reel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SlotsTest {

    /**
     * The screen is cast to SlotsView, so this works only for three-reel games. It waits up to 5
     * seconds for the renderer, then pushes the menu trigger's threshold to Integer.MAX_VALUE so
     * the free-credit pick never replaces a spin.
     */
    public static SlotsView openThreeReel(StartActivity activity, String name) {
        TestApp.open(activity, name);
        SlotsView slots = (SlotsView) activity.screen;
        TestApp.waitUntil(() -> slots.renderer != null, 5000);
        slots.menuTrigger.threshold = Integer.MAX_VALUE;
        return slots;
    }

    /**
     * Same steps as openThreeReel, for the SlotsView2 screens of the five-reel games.
     */
    static SlotsView2 openFiveReel(StartActivity activity, String name) {
        TestApp.open(activity, name);
        SlotsView2 slots = (SlotsView2) activity.screen;
        TestApp.waitUntil(() -> slots.renderer != null, 5000);
        slots.menuTrigger.threshold = Integer.MAX_VALUE;
        return slots;
    }

    /**
     * Spins and waits until the result has been shown and the spin button is on again.
     */
    public static void spin(SlotsView slots) {
        slots.spinButton.performClick();
        TestApp.waitUntil(() -> !slots.game.isRolling() && slots.spinButton.isEnabled(), 10000);
    }

    /**
     * Every reel of the game stops on this symbol.
     */
    public static void rig(ReelGame game, int symbol) {
        // A one-symbol strip leaves nothing else to stop on, so every row of every reel shows
        // symbol.
        for (Reel reel : game.reels) {
            reel.strip = new int[]{symbol};
        }
    }

    static int middleRowPay(ReelGame game) {
        SlotEngine rules = game.engine;
        // Index 1 of visibleSymbols is the middle row. The (int) cast binds to state.pay before
        // the bet multiplies it, so a fractional pay is truncated first: a pay of 2.5 at a bet of
        // 10 gives 20.
        ReelState state = rules.evaluate(new int[]{game.reels[0].visibleSymbols[1],
                game.reels[1].visibleSymbols[1], game.reels[2].visibleSymbols[1]});
        return (int) state.pay * game.getBet();
    }

    @Test
    public void everySlotGameOpensWithItsOwnPayTableAndReels() {
        String[] names = {"Double Diamond", "Triple Diamond", "Five Times Pay", "Super Times Pay",
                "Double Diamond Deluxe", "Double Triple", "Wheel Of Fortune Slot Machine",
                "Red White Blue 777", "Fruit Slot", "Triple Seven", "Cherry Red"};
        // These classes pair with names by index. Triple Diamond's is a plain View, which the
        // exact getClass comparison tells apart from its subclasses.
        Class<?>[] payTables = {BasicSlotView.class, View.class, FiveTimesPayPaytable.class,
                SuperTimesPayView.class, DeluxeSlotView.class, DoubleTriplePaytable.class,
                BetPayTableView.class, PayTableView.class, FruitSlotPaytable.class,
                PayTableView2.class, ClassicSlotView.class};
        StartActivity activity = TestApp.launch();
        for (int i = 0; i < names.length; i++) {
            SlotsView slots = openThreeReel(activity, names[i]);
            assertEquals(names[i], activity.controller.game.gameName);
            RelativeLayout payTable = slots.rootLayout.findViewById(R.id.rl_pay_table);
            assertEquals(names[i], payTables[i], payTable.getChildAt(0).getClass());
            // The renderer paints each game once into a test canvas, and showAppsList returns to
            // the lobby so the next name can be opened.
            slots.renderer.draw(TestApp.draw(slots.getView()));
            activity.showAppsList();
        }

        String[] fiveReels = {"Wild Scatter", "Pharaoh Slot Machine"};
        Class<?>[] grids = {WinGridView.class, BonusGridView.class};
        for (int i = 0; i < fiveReels.length; i++) {
            SlotsView2 slots = openFiveReel(activity, fiveReels[i]);
            RelativeLayout payTable = slots.rootView.findViewById(R.id.rl_pay_table);
            assertEquals(grids[i], payTable.getChildAt(0).getClass());
            slots.renderer.draw(TestApp.draw(slots.getView()));
            activity.showAppsList();
        }
    }

    @Test
    public void aThreeReelSpinTakesTheBetAndPaysTheMiddleRow() {
        StartActivity activity = TestApp.launch();
        SlotsView slots = openThreeReel(activity, "Double Diamond");
        assertTrue(slots.game.engine instanceof DiamondSlotGame);
        assertEquals("Double Diamond", slots.nameText.getText().toString());
        RelativeLayout payTable = slots.rootLayout.findViewById(R.id.rl_pay_table);
        assertTrue(payTable.getChildAt(0) instanceof BasicSlotView);

        int bet = slots.game.getBet();
        slots.spinButton.performClick();
        // The bet leaves the credit as soon as the button is clicked, and the button stays off
        // while the reels roll.
        assertEquals(200 - bet, activity.controller.credit.amount);
        assertTrue(slots.game.isRolling());
        assertFalse(slots.spinButton.isEnabled());

        TestApp.waitUntil(() -> !slots.game.isRolling() && slots.spinButton.isEnabled(), 10000);
        // The expected credit is recomputed from the stopped reels, and it must also have been
        // saved under KEY_START_CREDIT.
        int credit = 200 - bet + middleRowPay(slots.game);
        assertEquals(credit, activity.controller.credit.amount);
        assertEquals(credit, activity.controller.prefs.getInt("KEY_START_CREDIT", -1));
        assertEquals("Double Diamond", slots.nameText.getText().toString());
    }

    private static void touch(View view, float x, int action) {
        // The touch lands at half the view's height, so only x chooses the zone.
        TestApp.touch(view, x, view.getHeight() / 2f, action);
    }

    @Test
    public void theBetButtonsZonesChangeTheBet() {
        StartActivity activity = TestApp.launch();
        SlotsView slots = openThreeReel(activity, "Triple Diamond");
        BetButton button = slots.betButton;
        float width = button.getWidth();
        assertTrue(width > 0);

        // 10 is the top of the cycle 1 .. line count, so either zone wraps it to 1, then counts up.
        touch(button, width * 0.1f, MotionEvent.ACTION_DOWN);
        touch(button, width * 0.1f, MotionEvent.ACTION_UP);
        assertEquals(1, slots.game.getBet());
        touch(button, width * 0.9f, MotionEvent.ACTION_DOWN);
        touch(button, width * 0.9f, MotionEvent.ACTION_UP);
        assertEquals(2, slots.game.getBet());
        // the middle zone does nothing, nor does a release outside the button
        touch(button, width * 0.5f, MotionEvent.ACTION_DOWN);
        touch(button, width * 0.5f, MotionEvent.ACTION_UP);
        touch(button, width * 0.9f, MotionEvent.ACTION_DOWN);
        touch(button, width * 2f, MotionEvent.ACTION_UP);
        assertEquals(2, slots.game.getBet());

        spin(slots);
        // The spin takes exactly the bet of 2 chosen above.
        assertEquals(200 - 2 + middleRowPay(slots.game), activity.controller.credit.amount);
    }

    @Test
    public void aBigWinSetsTheWinScene() throws Exception {
        StartActivity activity = TestApp.launch();
        SlotsView slots = openThreeReel(activity, "Double Diamond");
        // three double diamonds pay 800 + 100 at the bet of 10
        rig(slots.game, 0);
        spin(slots);
        // 800 + 100 is 900 per unit of bet, and times 10 that is 9000, credited on top of 200 -
        // 10.
        assertEquals(9000, slots.game.winnings);
        assertEquals(200 - 10 + 9000, activity.controller.credit.amount);

        // The win scene is held in SlotRenderer's private overlay field, so a non-null value shows
        // the big win set one.
        Field scene = SlotRenderer.class.getDeclaredField("overlay");
        scene.setAccessible(true);
        assertNotNull(scene.get(slots.renderer));
    }

    @Test
    public void theWheelSymbolOnTheThirdReelPutsUpTheWheelAndCreditsItsPrize() {
        StartActivity activity = TestApp.launch();
        SlotsView slots = openThreeReel(activity, "Wheel Of Fortune Slot Machine");
        // Only the third reel is fixed, to symbol 6, and the first two still stop at random, so
        // the credit is read after the spin rather than computed.
        slots.game.reels[2].strip = new int[]{6};
        spin(slots);
        int credit = activity.controller.credit.amount;

        RelativeLayout payTable = slots.rootLayout.findViewById(R.id.rl_pay_table);
        // The wheel is the last child of the pay table, and its width is awaited so the click
        // reaches a laid-out view.
        View last = payTable.getChildAt(payTable.getChildCount() - 1);
        assertTrue(last instanceof WheelView);
        WheelView wheel = (WheelView) last;
        TestApp.waitUntil(() -> wheel.getWidth() > 0, 2000);

        // one slot past the full turns: the wheel rests on slot 21, an odd one
        wheel.random = new TestApp.Cards(1);
        wheel.performClick();
        // The spin button stays off while the wheel turns, and its return marks the prize as paid.
        assertFalse(slots.spinButton.isEnabled());
        TestApp.waitUntil(() -> slots.spinButton.isEnabled(), 10000);

        int prize = activity.controller.game.winnings;
        // The prize must equal the game's winnings and prizes[21], and it is both credited and
        // saved.
        assertEquals(wheel.prizes[21], prize);
        assertEquals(credit + prize, activity.controller.credit.amount);
        assertEquals(credit + prize, activity.controller.prefs.getInt("KEY_START_CREDIT", -1));
    }

    /**
     * Waits for the reels without running what they post, so no free spin starts yet.
     */
    static void waitForReels(ReelGame game) throws InterruptedException {
        // This polls on the test thread and never idles the main looper, so the posted display of
        // the result, and any free spin it would start, stays queued. After 10 seconds the
        // assertion fails.
        long end = System.currentTimeMillis() + 10000;
        while (game.isRolling()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        Thread.sleep(300);
    }

    static int linePays(ReelGame game, int lineBet) {
        int total = 0;
        // Each line gives, per reel, the row index to read, and the loop assumes exactly five
        // reels.
        for (int[] line : (int[][]) game.engine.getLines()) {
            int[] symbols = new int[5];
            for (int reel = 0; reel < 5; reel++) {
                symbols[reel] = game.reels[reel].visibleSymbols[line[reel]];
            }
            ReelState state = game.engine.evaluate(symbols);
            // Only MODE_HOLD states add to the total. Here the cast covers pay times lineBet, so
            // truncation comes after the multiply, unlike in middleRowPay.
            if (state.mode == ReelState.MODE_HOLD) {
                total += (int) (state.pay * lineBet);
            }
        }
        return total;
    }

    @Test
    public void aFiveReelSpinTakesTheLineBetsAndPaysEveryLine() throws Exception {
        StartActivity activity = TestApp.launch();
        SlotsView2 slots = openFiveReel(activity, "Pharaoh Slot Machine");
        assertEquals("Pharaoh Slot Machine", slots.nameView.getText().toString());

        // 20 lines at 50 do not fit 200 credits: the line bet drops to 10, the stake to 200
        slots.spinButton.performClick();
        assertEquals(200, slots.game.getBet());
        assertEquals(0, activity.controller.credit.amount);

        waitForReels(slots.game);
        // Pays are recomputed at the reduced line bet of 10, and all of them must be both the
        // winnings and the new credit, since the stake emptied it.
        int pays = linePays(slots.game, 10);
        assertEquals(pays, slots.game.winnings);
        assertEquals(pays, activity.controller.credit.amount);
        assertEquals(pays > 0, slots.game.winLines.size() > 0);
        // the win lines are drawn over the reels
        Canvas canvas = TestApp.draw(slots.reelsSurface);
        slots.renderer.draw(canvas);
        slots.renderer.draw(canvas);
        TestApp.idle();
        activity.finish();
    }

    @Test
    public void freeSpinsAreSpentWithoutABet() throws Exception {
        StartActivity activity = TestApp.launch();
        SlotsView2 slots = openFiveReel(activity, "Wild Scatter");
        // enough credit for 18 lines at 50
        activity.controller.credit.amount = 1000;
        // every line starts cherry, apple: no pay and no scatter run of its own
        slots.game.reels[0].strip = new int[]{10};
        slots.game.reels[1].strip = new int[]{9};
        // One free spin is already owed, so it follows this paid spin without any scatter win.
        slots.game.freeSpins = 1;
        slots.spinButton.performClick();
        waitForReels(slots.game);
        // The paid spin took 18 lines at 50, which is 900, and the fixed first two reels keep
        // every line from paying, so 100 is left.
        assertEquals(1000 - 900, activity.controller.credit.amount);

        // the free spin starts when its result is shown, and takes nothing
        TestApp.waitUntil(() -> slots.game.isRolling(), 2000);
        // Starting the free spin used it up, and the credit is unchanged because no bet was taken.
        assertEquals(0, slots.game.freeSpins);
        assertEquals(1000 - 900, activity.controller.credit.amount);
        waitForReels(slots.game);
        TestApp.idle();
        activity.finish();
    }
}
