/*
 * Tests the hi-lo double-up of a slot win. A tap on the stopped reels opens a HiLoPanel that holds
 * the win apart from the credit. A right guess doubles the win, a split moves half of it into the
 * bank, and a wrong guess loses whatever was not banked. The back button credits the rest and
 * returns to the slot screen. panel.random is replaced with a fixed card sequence so each guess
 * has a known outcome.
 */
package com.evnovo.libb.flip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.evnovo.csn.R;
import com.evnovo.csn.StartActivity;
import com.evnovo.csn.TestApp;
import com.evnovo.csn.view.SlotsTest;
import com.evnovo.csn.view.SlotsView;
import com.evnovo.libb.ViewIds;
import com.evnovo.slots.games.ReelGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HiLoTest {

    /**
     * Opens Double Diamond, wins 9000 with three double diamonds and taps the reels.
     */
    static HiLoPanel doubleUpAfterASlotWin(StartActivity activity) {
        SlotsView slots = SlotsTest.openThreeReel(activity, "Double Diamond");
        // With every reel on symbol 0 the win is a fixed 9000 at the starting bet of 10.
        SlotsTest.rig((ReelGame) activity.controller.game, 0);
        SlotsTest.spin(slots);

        RelativeLayout reels = slots.getView().findViewById(R.id.rl_reels);
        TestApp.touch(reels.getChildAt(0), 10, 10, MotionEvent.ACTION_DOWN);
        RelativeLayout start = activity.findViewById(R.id.ll_start);
        Button back = start.getChildAt(0).findViewById(ViewIds.btn_back);
        // The panel is reached through the listener of its back button, read via Robolectric's
        // shadow.
        return ((BackClickListener) shadowOf(back).getOnClickListener()).panel;
    }

    private static void flip(HiLoPanel panel, Button guess) {
        guess.performClick();
        // The back button is not clickable while a card flips, so its return marks the flip as
        // finished.
        TestApp.waitUntil(() -> panel.backButton.isClickable(), 5000);
    }

    @Test
    public void aTappedSlotWinIsDoubledOrLostByRankSplitAndCashedOut() {
        StartActivity activity = TestApp.launch();
        HiLoPanel panel = doubleUpAfterASlotWin(activity);
        assertEquals(9000, panel.currentWin);
        assertEquals("9000", panel.balanceText.getText().toString());
        // Only the bet of 10 has left the credit, because the win stays in the panel until it is
        // cashed out.
        assertEquals(190, activity.controller.credit.amount);

        // High wins on eight to king, Low on deuce to six and on the ace; a seven always loses
        panel.random = new TestApp.Cards(6, 12 + 13, 3 + 26, 5 + 39);
        flip(panel, panel.highButton);
        assertEquals(18000, panel.currentWin);
        assertEquals("WIN", panel.winLabel.getText().toString());
        flip(panel, panel.lowButton);
        assertEquals(36000, panel.currentWin);
        flip(panel, panel.lowButton);
        assertEquals(72000, panel.currentWin);
        assertEquals("72000", panel.balanceText.getText().toString());
        assertEquals(3, panel.historyView.history.size());
        TestApp.draw(panel.root);

        // Each split banks half of the current win: 72000 gives 36000 banked and 36000 left, then
        // 18000 more gives 54000 banked and 18000 left.
        panel.splitButton.performClick();
        assertEquals(36000, panel.banked);
        assertEquals(36000, panel.currentWin);
        panel.splitButton.performClick();
        assertEquals(54000, panel.banked);
        assertEquals(18000, panel.currentWin);

        panel.backButton.performClick();
        // Back credits the banked part plus the current win, 54000 + 18000 = 72000, the same total
        // as before the splits.
        assertEquals(190 + 72000, activity.controller.credit.amount);
        assertEquals(72000, activity.controller.game.winnings);
        assertEquals(activity.screen.getView(), ((RelativeLayout) activity.findViewById(R.id.ll_start)).getChildAt(0));
    }

    @Test
    public void aLostGuessLeavesOnlyTheBankedPart() {
        StartActivity activity = TestApp.launch();
        HiLoPanel panel = doubleUpAfterASlotWin(activity);
        // The split banks 4500 of the 9000 before the losing guess, and that half is all that
        // reaches the credit.
        panel.splitButton.performClick();
        panel.random = new TestApp.Cards(12);
        flip(panel, panel.highButton);
        assertEquals(0, panel.currentWin);

        // nothing is left to guess with
        panel.highButton.performClick();
        assertEquals(1, panel.historyView.history.size());
        panel.backButton.performClick();
        assertEquals(190 + 4500, activity.controller.credit.amount);
    }
}
