/*
 * Builds and drives the main slots screen. The constructor inflates view_slots and wires the spin,
 * sound and options buttons. It also sizes each section from a 1300 by 1400 design box fitted to
 * the screen, and puts a GameSurfaceView in the reels area. When that surface reports its size,
 * onSurfaceSized creates the SlotRenderer that the spin, win and touch code rely on. performSpin
 * asks the session to spin and starts the ReelSpinner. showSpinResult waits until the game stops
 * rolling, hands the win lines to the renderer, and posts SpinResultThread to the UI thread.
 */
package com.evnovo.csn.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnovo.csn.R;
import com.evnovo.csn.SlotApplication;
import com.evnovo.csn.SlotController;
import com.evnovo.csn.StartActivity;
import com.evnovo.csn.SpinState;
import com.evnovo.csn.draw.PaytableFactory;
import com.evnovo.slots.games.ReelGame;
import com.evnovo.libb.spin.SpinScene;

import java.util.List;

public final class SlotsView extends ViewController
        implements SizeListener {

    /**
     * Root of the inflated view_slots layout. getView returns it, and the constructor and
     * performSpin look up sections inside it.
     */
    public LinearLayout rootLayout;
    SlotController session;
    Activity activity;
    public ImageView soundButton;
    ImageView optionsButton;
    ImageView spinButton;
    TextView nameText;

    ReelGame game;
    MyTextView creditText;
    WinView winView;
    BetButton betButton;

    SlotRenderer renderer;
    GameSurfaceView reelsSurface;

    RandomThreshold threshold = new RandomThreshold();
    /**
     * SpinClickListener advances this on every spin tap. When it returns true the menu opens and
     * that tap does not spin.
     */
    RandomTrigger menuTrigger = new RandomTrigger();

    /**
     * Screen size passed to the constructor, which uses it to fit the 1300 by 1400 layout box.
     */
    float screenHeight;
    float screenWidth;

    /**
     * w and h are the screen size in pixels. session.game must be a ReelGame, or the cast below
     * throws ClassCastException.
     */
    public SlotsView(SlotController s, float w, float h) {

        super();

        screenWidth = w;
        screenHeight = h;
        session = s;
        activity = s.activity;
        game = (ReelGame) session.game;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        rootLayout = (LinearLayout) inflater.inflate(R.layout.view_slots, null);

        View v = rootLayout;

        // The labels start from the session's current bet and credit. refreshLabels at the end
        // writes them again, along with the win.
        int bet = session.game.getBet();
        int credit = session.credit.amount;

        betButton = (BetButton) v.findViewById(R.id.tv_bet);
        betButton.setText(String.valueOf(bet));
        betButton.controller = session;

        winView = (WinView) v.findViewById(R.id.tv_won);
        creditText = (MyTextView) v.findViewById(R.id.tv_credit);
        creditText.setText(String.valueOf(credit));

        nameText = (TextView) v.findViewById(R.id.tv_name);
        nameText.setText(session.game.gameName);

        spinButton = (ImageView) v.findViewById(R.id.spin);
        spinButton.setOnClickListener(new SpinClickListener(this));

        soundButton = (ImageView) v.findViewById(R.id.iv_sound);
        soundButton.setOnClickListener(new SoundClickListener(this));

        optionsButton = (ImageView) v.findViewById(R.id.iv_options);
        optionsButton.setOnClickListener(new OptionsClickListener(this));

        LinearLayout llMain = (LinearLayout) rootLayout.findViewById(R.id.ll_main);
        RelativeLayout payTable = (RelativeLayout) rootLayout.findViewById(R.id.rl_pay_table);
        RelativeLayout gameLayout = (RelativeLayout) rootLayout.findViewById(R.id.rl_reels);
        LinearLayout table = (LinearLayout) rootLayout.findViewById(R.id.ll_table);
        RelativeLayout buttons = (RelativeLayout) rootLayout.findViewById(R.id.ll_buttons);

        // Fits the box by whichever side limits it. On a 1080x1920 portrait screen rr is 0.5625,
        // which is below 0.929, so ratio is 1080/1300 and the box is about 1080 by 1163. On
        // 1920x1080, ratio is 1080/1400 and the box is 1002 by 1080.
        float rr = screenWidth / screenHeight;
        float ratio;

        if (rr < 1300f / 1400f) {
            ratio = screenWidth / 1300f;
        }
        else {
            ratio = screenHeight / 1400f;
        }

        // The cast needs ll_main's parent to be a LinearLayout, since the parent decides the
        // params type.
        LayoutParams llParams = (LayoutParams) llMain.getLayoutParams();

        llParams.width = (int) (1300 * ratio);
        llParams.height = (int) (1400 * ratio);
        llParams.gravity = Gravity.CENTER;

        Dimensions dim = new Dimensions(this, llParams.width, llParams.height);

        // The four sections take 6/14, 4.5/14, 1.5/14 and 2/14 of the box height, which sum to the
        // whole height. A 1400 box gives roughly 600, 450, 150 and 200.
        int paytableViewHeight = (int) (dim.height * 0.42857143f);
        int gameViewHeight = (int) (dim.height * 0.32142857f);
        int menuHeight = (int) (dim.height * 0.10714286f);
        int buttonsHeight = (int) (dim.height * 0.14285715f);

        LayoutParams parms = (LayoutParams) table.getLayoutParams();
        parms.width = LayoutParams.MATCH_PARENT;
        parms.height = menuHeight;

        setLayoutSize(gameViewHeight, gameLayout);
        setLayoutSize(buttonsHeight, buttons);
        setLayoutSize(paytableViewHeight, payTable);

        // The top section starts with the view the game logic returns for this game name.
        // performSpin later replaces it with a PaytableFactory paytable.
        View paytableView = session.getGameLogic().findView(
                session.game.gameName);

        System.out.println("top_view: " + paytableView);
        System.out.println("ll_pay_table: " + payTable);

        payTable.addView(paytableView);

        System.out.println("dim.width: " + dim.width);
        System.out.println("dim.height: " + dim.height);

        // The credit label is 30% of the box width and one fifth as tall. A 1000-wide box gives
        // about 300 by 60.
        parms = (LayoutParams) creditText.getLayoutParams();
        parms.width = (int) (dim.width * 0.3);
        parms.height = (int) (parms.width * 0.2);

        parms = (LayoutParams) nameText.getLayoutParams();
        parms.width = (int) (dim.width * 0.4);

        // setTextSize(float) takes scaled pixels, so the name text grows with screen width. 1.5%
        // of 1080 is 16.2.
        float f = w * 0.015f;
        nameText.setTextSize(f);

        // The bet and win controls are 70% of the buttons row height. The bet control is three
        // times as wide as it is tall, and the win control twice.
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) betButton.getLayoutParams();
        rl.height = (int) (buttonsHeight * 0.7f);
        rl.width = rl.height * 3;

        rl = (RelativeLayout.LayoutParams) winView.getLayoutParams();
        rl.height = (int) (buttonsHeight * 0.7f);
        rl.width = rl.height * 2;

        // These translations move the bet, win and spin controls by 3%, 42% and 71% of the box
        // width from their layout positions.
        betButton.setTranslationX(dim.width * 0.03f);
        winView.setTranslationX(dim.width * 0.42f);
        spinButton.setTranslationX(dim.width * 0.71f);

        // The reel surface margin is 2.5% of screen width, 27 px on a 1080-wide screen.
        float marginRatio = 0.025f;
        int margin = (int) (w * marginRatio);

        RelativeLayout container = (RelativeLayout) rootLayout.findViewById(
                R.id.rl_reels);
        // rl_reels is emptied so the new GameSurfaceView is its only child.
        container.removeAllViews();

        // create new surface view
        // add it

        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        layoutParams.setMargins(margin, margin, margin, margin);
        reelsSurface = new GameSurfaceView(activity, this);
        // Z-order on top draws the surface above the window. The TRANSPARENT format set below lets
        // its undrawn pixels show what lies beneath.
        reelsSurface.setZOrderOnTop(true);

        // Reel counts of 5 and 3 each get their own frame image. Any other count leaves the
        // surface without a background.
        int reels = game.engine.getReelCount();

        if (reels == 5) {
            reelsSurface.setBackgroundResource(R.drawable.reels_screen);
        }

        if (reels == 3) {
            reelsSurface.setBackgroundResource(R.drawable.reels_screen_3);
        }

        reelsSurface.getHolder().setFormat(PixelFormat.TRANSPARENT);
        container.addView(reelsSurface, layoutParams);

        // Enable the spin button, then let refreshLabels() fill in the bet, credit and win labels.
        setPlayEnabled(true);

        refreshLabels();
    }

    /**
     * Makes the section match its parent's width and sets its height. The cast needs the section's
     * parent to be a LinearLayout.
     */
    private static void setLayoutSize(int gameViewHeight, RelativeLayout game) {
        LayoutParams parms;
        parms = (LayoutParams) game.getLayoutParams();
        parms.width = LayoutParams.MATCH_PARENT;
        parms.height = gameViewHeight;
    }

    /**
     * renderer is only assigned in onSurfaceSized, so this needs a sized surface.
     */
    static void showWinScene(SlotsView slots, int amount) {
        StartActivity startActivity = slots.session.activity;
        // The scene is sized to the reels surface and becomes the renderer's overlay.
        // SpinClickListener clears it on the next spin tap.
        int width = slots.reelsSurface.getWidth();
        int height = slots.reelsSurface.getHeight();
        SpinScene spinScene = new SpinScene(startActivity,
                width, height, amount);

        slots.renderer.setOverlay(spinScene);
    }

    @Override
    public final void showSpinResult() {
        // Does nothing while the game still reports it is rolling.
        if (!session.game.isRolling()) {
            System.out.println("v_controller.game.is_spinning(): " + session.game.isRolling());
            System.out.println("v_controller.game.current_win: " + session.game.winnings);

            // drawingWins turns highlighting on, and a WinLineDrawer is built from the renderer's
            // reel position and width. performSpin turns drawingWins off again.
            if (game.winLines != null) {
                SlotRenderer c = renderer;
                List<SpinState> lines = game.winLines;
                c.drawingWins = true;
                c.winLines = new WinLineDrawer(c.display, lines, c.reelX, c.reelY, c.reelWidth);
            }
            // runOnUiThread executes SpinResultThread.run on the UI thread instead of starting it
            // as a thread. That lets it change labels and buttons.
            activity.runOnUiThread(new SpinResultThread(this));
        }
    }

    @Override
    public final void onSurfaceSized(GameSurfaceView view) {

        // The renderer gets the surface's measured size. Its reelWidth also becomes the static
        // ReelGame.spinSpeed that SpinThread2 uses to step reels.
        renderer = new SlotRenderer(activity,
                view.getWidth(), view.getHeight(), session);

        // Touches on the renderer go to WinCheckCallback2, which opens the double-up screen when
        // there is a payout.
        renderer.setTouchListener(new WinCheckCallback2(this));
        ReelGame.spinSpeed = renderer.reelWidth;
        reelsSurface.sprite = renderer;
    }

    @Override
    public final void setPlayEnabled(boolean visible) {
        // Only the spin button is toggled.
        spinButton.setEnabled(visible);
    }

    @Override
    public final View getView() {
        return rootLayout;
    }

    /**
     * Runs one spin, or a free spin when called from SpinResultThread with true. The sound, label
     * refresh and paytable rebuild happen whatever session.spin returns. The button is disabled
     * and the reels start only when it returns true.
     */
    public final void performSpin(boolean freespin) {

        renderer.drawingWins = false;

        boolean ok = session.spin(freespin);

        SlotApplication.soundManager.playSound(2);
        refreshLabels();

        RelativeLayout payTable = (RelativeLayout) rootLayout.findViewById(R.id.rl_pay_table);
        payTable.removeAllViews();
        // The top section is rebuilt on every spin, replacing whatever view it held before.
        payTable.addView(PaytableFactory.createPaytable(
                session, session.game.gameName));

        if (ok) {
            setPlayEnabled(false);

            // The session is passed as the SpinListener, so it receives each reel's onReelStopped.
            session.reelSpinner.startSpin(session);

            nameText.setText("Good Luck!");

            System.out.println("slots view, spin");
        }
    }

    @Override
    public final void refreshLabels() {

        // Copies bet, credit and winnings into the labels.
        int bet = session.game.getBet();
        int credit = session.credit.amount;
        int won = session.game.winnings;

        winView.setText(String.valueOf(won));
        betButton.setText(String.valueOf(bet));
        creditText.setText(String.valueOf(credit));
    }

    @Override
    public final void updateSoundIcon() {

        // The icon follows session.soundOn. Toggling the sound does not change the icon until this
        // method is called.
        if (session.soundOn) {
            soundButton.setImageResource(R.drawable.volume_on);
        }
        else {
            soundButton.setImageResource(R.drawable.volume_muted);
        }
    }
}
