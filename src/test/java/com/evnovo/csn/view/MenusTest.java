/*
 * Exercises the two back-key menus: the lobby opens a MainMenuDialog and a slot game opens a
 * GameMenuDialog. Their buttons reset the credit to 200, show the pay table, go back to the lobby,
 * reach more apps and quit. menu and press idle the Robolectric main looper after each step, so a
 * dialog has appeared or closed before anything is asserted. field reads private fields by
 * reflection where the code offers no getter.
 */
package com.evnovo.csn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnovo.apps.MoreApps;
import com.evnovo.csn.R;
import com.evnovo.csn.SlotApplication;
import com.evnovo.csn.StartActivity;
import com.evnovo.csn.TestApp;
import com.evnovo.csn.draw.PayTableView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * The back key opens whichever menu fits the current screen, and the latest dialog Robolectric
     * recorded is taken as that menu.
     */
    private static Dialog menu(StartActivity activity) {
        activity.onBackPressed();
        TestApp.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void press(Dialog dialog, int button) {
        ((Button) dialog.findViewById(button)).performClick();
        // Idling runs the work the click posted, after which every button tested here must have
        // closed its dialog.
        TestApp.idle();
        assertFalse(dialog.isShowing());
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the owner's own class and not its superclasses, so the
        // field must be declared there.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * More apps closes the menu and reaches the stand-in; Quit finishes the activity.
     */
    private static void moreAppsThenQuit(StartActivity activity) {
        press(menu(activity), R.id.btn_more_apps);
        // More apps is checked only through the toast it leaves, which must read
        // MoreApps.NOT_AVAILABLE.
        assertEquals(MoreApps.NOT_AVAILABLE, ShadowToast.getTextOfLatestToast());

        press(menu(activity), R.id.btn_quit);
        assertTrue(activity.isFinishing());
    }

    private static String credit(StartActivity activity) {
        return ((TextView) activity.findViewById(R.id.lbl_credit)).getText().toString();
    }

    @Test
    public void theMainMenuResetsTheCreditQuitsAndReachesMoreApps() {
        StartActivity activity = TestApp.launch();
        SlotsTest.openThreeReel(activity, "Double Triple");
        // The amount is changed directly, with no label refresh, so a lobby label showing 35
        // proves the lobby rereads the credit when it comes back.
        activity.controller.credit.amount = 35;
        press(menu(activity), R.id.btn_back_to_loby);
        assertEquals("CREDIT: 35", credit(activity));

        // Back in the lobby, the back key gives the main menu, whose reset both sets 200 and
        // redraws the label.
        Dialog main = menu(activity);
        assertTrue(main instanceof MainMenuDialog);
        press(main, R.id.btn_reset);
        assertEquals(200, activity.controller.credit.amount);
        assertEquals("CREDIT: 200", credit(activity));

        moreAppsThenQuit(activity);
    }

    @Test
    public void theGameMenuResetsShowsThePayTableAndGoesBackToTheLobby() throws Exception {
        StartActivity activity = TestApp.launch();
        SlotsView slots = SlotsTest.openThreeReel(activity, "Triple Seven");
        activity.controller.credit.amount = 35;

        Dialog game = menu(activity);
        assertTrue(game instanceof GameMenuDialog);
        press(game, R.id.btn_reset);
        assertEquals(200, activity.controller.credit.amount);
        // The game screen keeps its credit in the private text field of creditText rather than in
        // a TextView, so the reset is checked through that field.
        assertEquals("200", field(slots.creditText, "text"));

        press(menu(activity), R.id.btn_paytable);
        Dialog payTable = ShadowDialog.getLatestDialog();
        assertTrue(payTable.isShowing());
        LinearLayout table = payTable.findViewById(R.id.ll_paytable);
        // Triple Seven's pay table dialog holds a PayTableView2, the same class its screen shows,
        // and a click on the table's parent closes it.
        assertTrue(table.getChildAt(0) instanceof PayTableView2);
        ((View) table.getParent()).performClick();
        assertFalse(payTable.isShowing());

        slots.optionsButton.performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options instanceof GameMenuDialog);
        // Setting 150 just before going back checks that the lobby label picks up a change made
        // inside the game.
        activity.controller.credit.amount = 150;
        press(options, R.id.btn_back_to_loby);
        RelativeLayout start = activity.findViewById(R.id.ll_start);
        // The lobby view is the grandparent of ll_apps, and it must be the first child of ll_start
        // again.
        assertEquals(activity.findViewById(R.id.ll_apps).getParent().getParent(), start.getChildAt(0));
        assertEquals("CREDIT: 150", credit(activity));

        // the lobby's back key now opens the main menu again
        assertTrue(menu(activity) instanceof MainMenuDialog);
    }

    @Test
    public void theGameMenuQuitsAndReachesMoreApps() {
        StartActivity activity = TestApp.launch();
        SlotsTest.openThreeReel(activity, "Cherry Red");

        moreAppsThenQuit(activity);
    }

    @Test
    public void theSoundIconSwitchesTheSound() throws Exception {
        StartActivity activity = TestApp.launch();
        SlotsView slots = SlotsTest.openThreeReel(activity, "Fruit Slot");

        // Each click flips the controller flag, the sound manager's enabled field and the icon
        // together, so two clicks restore the sound.
        slots.soundButton.performClick();
        assertFalse(activity.controller.soundOn);
        assertFalse((Boolean) field(SlotApplication.soundManager, "enabled"));
        assertEquals(R.drawable.volume_muted, shadowOf(slots.soundButton.getDrawable()).getCreatedFromResId());

        slots.soundButton.performClick();
        assertTrue(activity.controller.soundOn);
        assertTrue((Boolean) field(SlotApplication.soundManager, "enabled"));
        assertEquals(R.drawable.volume_on, shadowOf(slots.soundButton.getDrawable()).getCreatedFromResId());
    }
}
