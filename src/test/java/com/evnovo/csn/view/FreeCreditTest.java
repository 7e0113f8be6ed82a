/*
 * Drives the free-credit pick from a running slot game: when the menu trigger is due, the spin
 * button shows a grid of buttons instead of spinning. One pick reveals a credit amount, adds it,
 * saves it and returns to the reels.
 */
package com.evnovo.csn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.evnovo.csn.R;
import com.evnovo.csn.StartActivity;
import com.evnovo.csn.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FreeCreditTest {

    @Test
    public void theDueTriggerShowsThePickWhoseOnePickAddsItsCredit() {
        StartActivity activity = TestApp.launch();
        SlotsView slots = SlotsTest.openThreeReel(activity, "Five Times Pay");
        // Threshold 0 makes the trigger due on this first spin; openThreeReel sets it to
        // Integer.MAX_VALUE so other tests never see the pick.
        slots.menuTrigger.threshold = 0;

        slots.spinButton.performClick();
        assertFalse(slots.game.isRolling());
        // No bet is taken, so the credit stays at the starting 200.
        assertEquals(200, activity.controller.credit.amount);

        RelativeLayout start = activity.findViewById(R.id.ll_start);
        TestApp.waitUntil(() -> start.getChildAt(0).getWidth() > 0, 2000);
        ViewGroup panel = (ViewGroup) start.getChildAt(0);
        assertEquals(4, panel.getChildCount());
        ViewGroup row = (ViewGroup) panel.getChildAt(0);
        assertEquals(5, row.getChildCount());
        assertEquals(row.getChildAt(0).getWidth(), row.getChildAt(0).getHeight());

        Button block = (Button) ((ViewGroup) panel.getChildAt(2)).getChildAt(3);
        block.performClick();
        // The amount is parsed from the button's text after the click, so the pick must have
        // written it there.
        int credit = Integer.parseInt(block.getText().toString());
        assertTrue(Arrays.asList(100, 200, 300, 500, 1000).contains(credit));
        assertEquals(slots.getView(), start.getChildAt(0));
        assertEquals(200 + credit, activity.controller.credit.amount);
        assertEquals(200 + credit, activity.controller.prefs.getInt("KEY_START_CREDIT", -1));

        ((ViewGroup) panel.getChildAt(0)).getChildAt(0).performClick();
        // The panel has left the screen, so a click on another of its buttons adds nothing more.
        assertEquals(200 + credit, activity.controller.credit.amount);
    }
}
