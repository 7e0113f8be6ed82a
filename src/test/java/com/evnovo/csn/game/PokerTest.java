/*
 * Plays video poker through the lobby with the game's Random replaced by fixed values. It checks
 * what a deal takes, that cards are distinct, that held cards stay through the draw, and how a
 * paying hand changes the credit, label and saved credit. The last test enters the double-up panel
 * and leaves it with Back, which restores the credit and disables Double.
 */
package com.evnovo.csn.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.evnovo.csn.R;
import com.evnovo.csn.StartActivity;
import com.evnovo.csn.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PokerTest {

    /**
     * Casting activity.screen works only because the game has just been opened.
     */
    static GameView open(StartActivity activity, String name) {
        TestApp.open(activity, name);
        return (GameView) activity.screen;
    }

    @Test
    public void aDealTakesTheBetAndDealsFiveDistinctCards() {
        StartActivity activity = TestApp.launch();
        GameView view = open(activity, "Deuces Wild");
        // Deuces Wild is variant 1.
        assertEquals(1, view.state.variant);

        // The first click deals at bet 1: 200 - 1 = 199, and the button becomes DRAW.
        view.dealButton.performClick();
        assertEquals(199, activity.controller.credit.amount);
        assertEquals("199", view.creditText.getText().toString());
        assertEquals("DRAW", view.dealButton.getText().toString());
        // Drawing the view makes sure the dealt cards render without throwing.
        TestApp.draw(view.getView());
        for (int i = 0; i < 5; i++) {
            // Every card is one of the 52 suited values, and every pair of cards differs.
            assertTrue(view.state.hand[i] >= 0 && view.state.hand[i] < 52);
            for (int j = 0; j < i; j++) {
                assertNotEquals(view.state.hand[i], view.state.hand[j]);
            }
        }
    }

    @Test
    public void heldCardsStayThroughTheDrawAndAPayingHandPaysPayoutTimesBet() {
        StartActivity activity = TestApp.launch();
        GameView view = open(activity, "Jacks Or Better");
        // One click of the bet button raises the bet to 2.
        view.betButton.performClick();
        assertEquals("2", view.betText.getText().toString());

        // three aces and two small clubs; the draw brings two more small clubs
        view.state.random = new TestApp.Cards(12, 25, 38, 3, 17, 0, 1, 2, 4, 5);
        view.dealButton.performClick();
        // The deal takes the bet of 2: 200 - 2 = 198.
        assertEquals(198, activity.controller.credit.amount);
        // the game suggests holding the aces
        assertArrayEquals(new boolean[]{true, true, true, false, false}, view.held);
        // Two clicks turn the hold on and then off again, so card 4 is replaced with card 3 and
        // its label reads HOLD once more.
        view.holdButtons[4].performClick();
        view.holdButtons[4].performClick();
        assertEquals("HOLD", view.holdButtons[4].getText().toString());

        view.dealButton.performClick();
        // The three held aces keep positions 0 to 2, and positions 3 and 4 now hold cards 4 and 5.
        assertArrayEquals(new int[]{12, 25, 38, 4, 5}, view.state.hand);
        // three of a kind pays 3 at a bet of 2
        assertEquals(6, view.state.win);
        // 198 + 6 = 204, and the same total is saved under KEY_START_CREDIT.
        assertEquals(204, activity.controller.credit.amount);
        assertTrue(view.doubleButton.isEnabled());
        assertEquals(204, activity.controller.prefs.getInt("KEY_START_CREDIT", -1));
    }

    @Test
    public void doubleAfterAPayingDrawOpensTheHiLoPanelAndBackReturns() {
        StartActivity activity = TestApp.launch();
        GameView view = open(activity, "Joker Poker");
        // a pair of kings pays 1
        view.state.random = new TestApp.Cards(11, 24, 0, 14, 28, 6, 7, 8, 9, 10);
        // With animation off, the results can be checked right after each click.
        view.state.animate = false;
        view.dealButton.performClick();
        view.holdButtons[0].performClick();
        view.holdButtons[1].performClick();
        view.dealButton.performClick();
        assertEquals(1, view.state.win);
        // 200 - 1 + 1 = 200.
        assertEquals(200, activity.controller.credit.amount);

        // Double takes the win of 1 from the credit, giving 199, and puts the hi-lo panel first in
        // ll_start with a stake of 1.
        view.doubleButton.performClick();
        RelativeLayout start = activity.findViewById(R.id.ll_start);
        View panel = start.getChildAt(0);
        assertEquals(199, activity.controller.credit.amount);
        assertEquals("1", ((android.widget.TextView) panel.findViewById(com.evnovo.libb.ViewIds.tv_double)).getText().toString());

        // Back puts the game view first again and returns the win, giving 200. Double is disabled,
        // so the same win cannot be doubled twice.
        panel.findViewById(com.evnovo.libb.ViewIds.btn_back).performClick();
        assertEquals(view.getView(), start.getChildAt(0));
        assertEquals(200, activity.controller.credit.amount);
        assertEquals("200", view.creditText.getText().toString());
        assertFalse(view.doubleButton.isEnabled());
    }
}
