/*
 * The one activity that hosts the app: it builds the top credit bar and jackpot view, then swaps
 * the content of one container, ll_start, between the game grid, a game screen, the double-up card
 * panel and the credit menu. The show methods clear that container and record screenState, which
 * onBackPressed reads to choose between the in-game menu, the main menu dialog and default back
 * handling. The SlotController made in onCreate is shared by every view, and the current
 * ViewController kept in screen is what showCurrentScreen and CreditListener return to. Sound is
 * muted while paused, and the jackpot and reel spinner are stopped on destroy.
 */
package com.evnovo.csn;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnovo.csn.jackpot.JPView;
import com.evnovo.csn.view.MainMenuDialog;
import com.evnovo.csn.view.ViewController;
import com.evnovo.libb.flip.CashOutListener;
import com.evnovo.libb.flip.HiLoPanel;
import com.evnovo.libb.menu.MenuPanel;

import java.util.List;

public class StartActivity extends Activity {
    // Contains object states
    public static int STATE_MENU = 0;
    /**
     * onBackPressed compares these states by value.
     */
    public static int STATE_GAME = 1;
    /**
     * Set by startDoubleUp and showMenu; back then opens the in-game menu, as for STATE_GAME.
     */
    public static int STATE_PLAY = 2;
    /**
     * Set by show_progress; no branch of onBackPressed matches it, so back falls through to
     * default handling.
     */
    public static int STATE_FLIP = 3;

    // Controller
    public SlotController controller;
    /**
     * The current game screen; showCurrentScreen, CreditListener and SlotController.toggleSound
     * call methods on it, so showScreen must have set it first.
     */
    public ViewController screen;

    // Layout parameters
    int padding = 1;
    /**
     * Holds one of the STATE_ values; its default of 0 equals STATE_MENU.
     */
    int screenState;

    /**
     * The game grid, built once and reused each time the menu is shown again.
     */
    RelativeLayout appsView;

    @Override
    public void onBackPressed() {
        // STATE_GAME and STATE_PLAY open the in-game menu, STATE_MENU opens the main menu dialog,
        // and STATE_FLIP or any other value uses the default, which finishes the activity.
        if (screenState == STATE_GAME) {
            controller.showInfoDialog();
        } else if (screenState == STATE_PLAY) {
            controller.showInfoDialog();
        } else if (screenState == STATE_MENU) {
            MainMenuDialog menuDialog = new MainMenuDialog(controller);
            menuDialog.show();

            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // Sized after show to 95% by 75% of the display, the same proportions as
            // SlotController.showInfoDialog.
            menuDialog.getWindow().setLayout((int) (width * 0.95f), (int) (height * 0.75f));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Gives callers the default back behaviour, bypassing the state checks in onBackPressed.
     */
    public final void defaultBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Created before any view setup, since the jackpot view and the game grid both take the
        // controller.
        controller = new SlotController(this);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Padding is 1% of screen height, e.g. 19 pixels on a 1920-pixel screen, used for the top
        // bar and the grid.
        padding = (int) (0.01f * screenHeight);

        // Set up top view
        LinearLayout ll_top_view = (LinearLayout) findViewById(R.id.ll_top_view);
        LayoutParams tmParams = ll_top_view.getLayoutParams();
        // The top bar is 6% of screen height, e.g. 115 of 1920 pixels.
        tmParams.height = (int) (0.06f * screenHeight);

        ll_top_view.setPadding(padding, padding, padding, padding);

        // Set up Jackpot view
        JPView jpView = new JPView(this);
        jpView.setController(controller);

        LinearLayout llJp = (LinearLayout) findViewById(R.id.ll_jp);
        // The jackpot strip takes 70% of screen width, e.g. 756 of 1080 pixels.
        llJp.getLayoutParams().width = (int) (0.7f * screenWidth);
        llJp.addView(jpView);

        // Showing the grid at startup also sets screenState to STATE_MENU.
        showAppsList();

    }

    /**
     * Overlays a view on the current content without clearing it and sets STATE_FLIP, so back uses
     * default handling until another show method changes the state; remove_progress takes the same
     * view off but leaves screenState as it is.
     */
    public void show_progress(View layout) {
        System.out.println("show progress");

        RelativeLayout ll_start = (RelativeLayout) findViewById(R.id.ll_start);
        ll_start.addView(layout);

        screenState = STATE_FLIP;
    }

    public void remove_progress(View layout) {
        RelativeLayout ll_start = (RelativeLayout) findViewById(R.id.ll_start);
        ll_start.removeView(layout);
    }

    /**
     * Builds the grid on the first call only, then shows the top bar with the current credit and
     * puts the grid back into ll_start.
     */
    public final void showAppsList() {
        if (appsView == null) {
            GameList appMenu = new GameList(controller);
            List<GameEntry> games = appMenu.games;
            int columns = appMenu.columns;

            // Build the grid of game icons, row by row
            LinearLayout apps = new LinearLayout(appMenu.context);
            apps.setOrientation(LinearLayout.VERTICAL);
            // Rows are size / columns + 1: 18 games in 3 columns give 7 rows, and the seventh
            // holds only empty cells.
            int rows = games.size() / columns + 1;
            for (int row = 0; row < rows; row++) {
                LinearLayout rowLayout = new LinearLayout(appMenu.context);
                for (int col = 0; col < columns; col++) {
                    // Every cell, filler cells included, gets weight 1, so the cells of a row
                    // share its width evenly and short rows line up with full ones.
                    LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
                    // Row-major index: row 2, column 1 is entry 7, which is rwb in GameList's
                    // order.
                    int index = row * columns + col;
                    if (index < games.size()) {
                        GameEntry game = games.get(index);
                        LinearLayout cell = new LinearLayout(appMenu.context);
                        cell.setOrientation(LinearLayout.VERTICAL);
                        cell.setPadding(10, 10, 10, 10);
                        cell.setGravity(Gravity.CENTER);

                        ImageView icon = new ImageView(appMenu.context);
                        icon.setImageBitmap(game.icon);

                        TextView name = new TextView(appMenu.context);
                        name.setText(game.name);
                        name.setTextColor(0xFF454545);
                        name.setGravity(Gravity.CENTER);

                        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        icon.setAdjustViewBounds(true);
                        cell.addView(icon, iconParams);
                        cell.addView(name);
                        // The listener keeps the list index, which maps a click back to this
                        // entry.
                        cell.setOnClickListener(new GameClickListener(appMenu, index));
                        rowLayout.addView(cell, cellParams);
                    } else {
                        // Fill the rest of the row with empty cells
                        rowLayout.addView(new LinearLayout(appMenu.context), cellParams);
                    }
                }
                apps.addView(rowLayout);
            }

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the root's own layout parameters are not applied until
            // it is added to ll_start.
            appsView = (RelativeLayout) inflater.inflate(R.layout.view_apps, null);
            appsView.setPadding(padding, padding, padding, padding);
            LinearLayout llApps = (LinearLayout) appsView.findViewById(R.id.ll_apps);
            llApps.addView(apps);
        }

        LinearLayout llTopView = (LinearLayout) findViewById(R.id.ll_top_view);
        llTopView.setVisibility(View.VISIBLE);

        int credit = controller.credit.amount;
        TextView lblCredit = (TextView) llTopView.findViewById(R.id.lbl_credit);
        lblCredit.setText("CREDIT: " + String.valueOf(credit));

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // setTextSize takes scaled pixels here: 1.5% of screen width, e.g. 16.2 on a 1080-pixel
        // screen.
        lblCredit.setTextSize(width * 0.015f);

        RelativeLayout llStart = (RelativeLayout) findViewById(R.id.ll_start);
        // Clearing first removes whatever was showing, and it also detaches the cached grid from
        // this parent so it can be added again below.
        llStart.removeAllViews();

        // Show game menu
        System.out.println("ll_start: " + llStart);
        System.out.println("apps_view: " + appsView);
        llStart.addView(appsView);

        // The back button now opens the main menu dialog.
        screenState = STATE_MENU;
    }

    /**
     * Makes the given controller current and shows its view; showCurrentScreen later returns to
     * it.
     */
    public final void showScreen(ViewController screen) {
        RelativeLayout llStart = (RelativeLayout) findViewById(R.id.ll_start);
        llStart.removeAllViews();

        this.screen = screen;

        // Show game interface
        llStart.addView(this.screen.getView());

        screenState = STATE_GAME;
    }

    /**
     * Replaces the content with the hi-lo card panel for the given bet, taking the bet off the
     * balance first without saving, e.g. 150 and a bet of 20 leave 130. The panel uses
     * controller.cardRenderer as built by initCardRenderer and reports back through callback.
     */
    public final void startDoubleUp(CashOutListener callback, int bet) {
        Size size = getLayoutSize();

        RelativeLayout llStart = (RelativeLayout) findViewById(R.id.ll_start);

        // Remove old interface
        llStart.removeAllViews();

        controller.credit.amount -= bet;

        HiLoPanel flipPanel = new HiLoPanel(this, controller.cardRenderer, size.width, size.height, bet);

        // The panel's own sound follows the controller's sound toggle.
        flipPanel.statistics.sound.setEnabled(controller.soundOn);

        flipPanel.setCallback(callback);
        llStart.addView(flipPanel.root);

        screenState = STATE_PLAY;
    }

    /**
     * Re-adds the stored screen's view and refreshes its labels; screen must not be null.
     */
    public final void showCurrentScreen() {
        RelativeLayout llStart = (RelativeLayout) findViewById(R.id.ll_start);
        llStart.removeAllViews();

        // Show current screen
        llStart.addView(screen.getView());
        screen.refreshLabels();

        screenState = STATE_GAME;
    }

    /**
     * Chooses a block size from the layout: below a width-to-height ratio of 1.25 it is a fifth of
     * the width, otherwise a quarter of the height, and the panel is 5 by 4 blocks. Example: 1080
     * by 1600 has ratio 0.675, so the block is 216 and the panel 1080 by 864; 1600 by 1000 has
     * ratio 1.6, so the block is 250 and the panel 1250 by 1000.
     */
    public final void showMenu() {
        // Get dimensions of parent
        Size size = getLayoutSize();

        // Calculate block width
        float bw;
        float bh;
        float width = size.width;
        float height = size.height;
        float ratio = width / height;

        if (ratio < 1.25f) {
            bw = width / 5f;
        } else {
            bh = height / 4f;
            bw = bh;
        }

        // Get the size of menu view
        Size size2 = new Size((int) (bw * 5f), (int) (bw * 4f));

        RelativeLayout llStart = (RelativeLayout) findViewById(R.id.ll_start);
        llStart.removeAllViews();

        // Add menu to layout
        MenuPanel panel = new MenuPanel(this, size2.width, size2.height);
        View menu = panel.view;
        llStart.addView(menu);

        // Set callback
        CreditListener creditListener = new CreditListener(this);
        // After a pick the listener shows screen again, so a game screen must already be set when
        // this menu opens.
        panel.setListener(creditListener);

        screenState = STATE_PLAY;
    }

    /**
     * Reads ll_start's current size; before the first layout pass both values are 0.
     */
    public final Size getLayoutSize() {
        // Get parent view layout
        RelativeLayout llStart = (RelativeLayout) findViewById(R.id.ll_start);

        Size size = new Size(0, 0);
        size.width = llStart.getWidth();
        size.height = llStart.getHeight();

        return size;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        // Sound is switched off while paused, and onResume turns it back on without reading
        // controller.soundOn.
        SlotApplication.soundManager.setEnabled(false);

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        SlotApplication.soundManager.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Stops the jackpot and the reel spinner before the activity is torn down.
        controller.jackpot.stop();
        controller.reelSpinner.stopSpin();

        super.onDestroy();
    }

}
