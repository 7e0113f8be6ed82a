/*
 * Builds and drives the slot-machine screen. The constructor inflates the layout, sizes its four
 * rows and its controls to the screen, wires the spin, sound and options buttons, and puts a
 * GameSurfaceView into the reels area. onSurfaceSized later creates the ReelView renderer. The
 * spin listener, performSpin, showSpinResult and showWinScene all read that renderer, so none of
 * them may run before it exists. A spin goes from the button through performSpin into the
 * controller and its reelSpinner. When showSpinResult is called with the reels stopped, it hands
 * the win lines to the renderer and runs SpinThread on the UI thread.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnovo.csn.R;
import com.evnovo.csn.SlotApplication;
import com.evnovo.csn.SlotController;
import com.evnovo.csn.SpinState;
import com.evnovo.csn.StartActivity;
import com.evnovo.csn.draw.PaytableFactory;
import com.evnovo.slots.games.ReelGame;
import com.evnovo.libb.spin.SpinScene;

import java.util.List;

/**
 * Slot machine screen. It inflates view_slots, fits it into a 1200x1500 design box and hosts the
 * reel surface. renderer stays null until onSurfaceSized runs.
 */
public final class SlotsView2 extends ViewController implements SizeListener
{
	/**
	 * Taken from the controller. It supplies the inflater and the surface's context, and
	 * runOnUiThread in showSpinResult uses it.
	 */
	Activity activity;

	public LinearLayout rootView;

	ReelGame game;
	SlotController gameController;
	RandomThreshold threshold = new RandomThreshold();

	/**
	 * Advanced on every spin-button tap. When advance() returns true, the tap opens the menu
	 * instead of spinning.
	 */
	RandomTrigger menuTrigger = new RandomTrigger();
	/**
	 * Raw screen size in pixels. It picks the scale and sets the reel margin and the name text
	 * size.
	 */
	float screenWidth, screenHeight;

	// menu items
	ImageView spinButton;
	TextView nameView;
	MyTextView creditView;
	WinView winView;

	BetButton betButton;

	GameSurfaceView reelsSurface;
	ReelView renderer;

	public ImageView soundButton;

	ImageView optionsButton;

	public SlotsView2(SlotController argController, float screenWidth, float screenHeight)
	{
		super();
		this.screenWidth  = screenWidth;
		this.screenHeight = screenHeight;

		gameController = argController;
		activity = gameController.activity;
		// The controller's game must be a ReelGame, or this cast throws ClassCastException.
		game = (ReelGame) gameController.game;
		LayoutInflater inf = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = (LinearLayout) inf.inflate(R.layout.view_slots, null);
		View view = rootView;
		int betAmount = gameController.game.getBet();
		int creditAmount = gameController.credit.amount;

		betButton = (BetButton) view.findViewById(R.id.tv_bet);
		betButton.setText(String.valueOf(betAmount));
		betButton.controller = gameController;
		winView = (WinView) view.findViewById(R.id.tv_won);

		creditView = (MyTextView) view.findViewById(R.id.tv_credit);
		creditView.setText(String.valueOf(creditAmount));

		nameView = (TextView) view.findViewById(R.id.tv_name);
		nameView.setText(gameController.game.gameName);
		spinButton = (ImageView) view.findViewById(R.id.spin);
		spinButton.setOnClickListener(new SpinClickListener2(this));

		soundButton = (ImageView)  view.findViewById(R.id.iv_sound);
		soundButton.setOnClickListener(new TakeWinClickListener(this));

		optionsButton = (ImageView)  view.findViewById(R.id.iv_options);
		optionsButton.setOnClickListener(new DoubleClickListener(this));

		LinearLayout mainView = (LinearLayout) rootView.findViewById(R.id.ll_main);
		RelativeLayout payTableView = (RelativeLayout) rootView.findViewById(R.id.rl_pay_table);
		RelativeLayout reelView = (RelativeLayout) rootView.findViewById(R.id.rl_reels);

		LinearLayout tableNameView = (LinearLayout) rootView.findViewById(R.id.ll_table);
		RelativeLayout buttonView = (RelativeLayout) rootView.findViewById(R.id.ll_buttons);

		float autoScale;

        // 0.8 is the 1200/1500 design ratio, so narrower screens scale by width and wider ones by
        // height, and the box always fits. For 1080x1920 the ratio is 0.5625, giving a scale of
        // 0.9 and a 1080x1350 box. For 1920x1080 the scale is 0.72, giving an 864x1080 box.
        if (screenWidth / screenHeight < 0.8f) {
            autoScale = screenWidth / 1200f;

        } else {
            autoScale = screenHeight / 1500f;
        }

		LinearLayout.LayoutParams mainParams =
				(LinearLayout.LayoutParams) mainView.getLayoutParams();
		mainParams.width = (int) (1200f * autoScale);
		mainParams.height = (int) (1500f * autoScale);
		mainParams.gravity = Gravity.CENTER;

		// dim.x holds the box width and dim.y the box height; the sizes below derive from these.
		Vector2 dim = new Vector2(this, mainParams.width, mainParams.height);

		// The four row fractions add up to 1, so the rows fill the box height. A 1350 box gives
		// rows of 495, 540, 135 and 180.
		int payTableHeight = (int) (dim.y * 0.36666667f);
		int reelHeight = (int) (dim.y * 0.4f);
		int tableHeight = (int) (dim.y * 0.1f);
		int buttonHeight = (int) (dim.y * 0.13333334f);

		LinearLayout.LayoutParams nameParams =
				(LinearLayout.LayoutParams) tableNameView.getLayoutParams();
		nameParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		nameParams.height = tableHeight;

		setLayoutHeight(reelHeight, reelView);
		setLayoutHeight(buttonHeight, buttonView);
		setLayoutHeight(payTableHeight, payTableView);

		// The initial pay table comes from the game logic by game name. performSpin later replaces
		// it with one from PaytableFactory.
		View paytableView = gameController.getGameLogic().findView(gameController.game.gameName);

		System.out.println("top_view: " + paytableView);
		System.out.println("ll_pay_table: " + payTableView);

		payTableView.addView(paytableView);

		System.out.println("dim.width: " + dim.x);
		System.out.println("dim.height: " + dim.y);

		LinearLayout.LayoutParams creditParams =
				(LinearLayout.LayoutParams) creditView.getLayoutParams();
		// The credit box is 30% of the box width with a 5:1 shape. A width of 1080 gives 324x64.
		creditParams.width = (int) (dim.x * 0.3);
		creditParams.height = (int) (creditParams.width * 0.2);

		LinearLayout.LayoutParams payTableNameParams =
				(LinearLayout.LayoutParams) nameView.getLayoutParams();
		payTableNameParams.width = (int) (dim.x * 0.4);

		// Derived from the screen width, not the box. setTextSize(float) takes scaled pixels, so
		// 1080 gives 16.2sp.
		float textSize = screenWidth * 0.015f;
		nameView.setTextSize(textSize);

		RelativeLayout.LayoutParams betParams =
				(RelativeLayout.LayoutParams) betButton.getLayoutParams();
		// Bet and win controls are 70% of the button row's height. The bet control is three times
		// as wide as it is tall and the win view twice. A 180 row gives 126 high, with the bet
		// control 378 wide and the win view 252 wide.
		betParams.height = (int) (buttonHeight * 0.7f);
		betParams.width = betParams.height * 3;

		RelativeLayout.LayoutParams winParams =
				(RelativeLayout.LayoutParams) winView.getLayoutParams();
		winParams.height = (int) (buttonHeight * 0.7f);
		winParams.width = winParams.height * 2;

		// Horizontal positions are fractions of the box width. A 1080 box places the controls at
		// 32.4, 453.6 and 766.8.
		betButton.setTranslationX(dim.x * 0.03f);
		winView.setTranslationX(dim.x * 0.42f);
		spinButton.setTranslationX(dim.x * 0.71f);

		RelativeLayout reelsLayout = (RelativeLayout) rootView.findViewById(R.id.rl_reels);
		// Clears whatever the layout put in the reels area, so the surface is its only child.
		reelsLayout.removeAllViews();

		// An even margin of 2.5% of the screen width on every side, 27 pixels at 1080.
		int margin = (int) (screenWidth * 0.025f);
		LinearLayout.LayoutParams params =
				new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

		params.setMargins(margin, margin, margin, margin);

		reelsSurface = new GameSurfaceView(activity, this);
		// The surface is drawn above the window and given a transparent pixel format, so pixels
		// the renderer leaves clear show the background.
		reelsSurface.setZOrderOnTop(true);

		int reelCount = game.engine.getReelCount();

		// Only 3 and 5 reels get a background image; any other count gets none.
		if (reelCount == 5) {
			reelsSurface.setBackgroundResource(R.drawable.reels_screen);
		}

		if (reelCount == 3)
		{
			reelsSurface.setBackgroundResource(R.drawable.reels_screen_3);
		}

		reelsSurface.getHolder().setFormat(PixelFormat.TRANSPARENT);

		reelsLayout.addView(reelsSurface, params);

		// Enables the spin button. refreshLabels() then writes the current bet, credit and win into
		// the text fields.
		setPlayEnabled(true);
		refreshLabels();
	}

	/**
	 * The cast requires the layout's parent to be a LinearLayout. Width is always reset to full.
	 */
	private static void setLayoutHeight(int height, RelativeLayout layout)
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
		params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		params.height = height;
	}

	// Shows the win scene over the reels surface for the given amount.
	static void showWinScene(SlotsView2 slotsView, int amount)
	{
		// The scene is sized from the surface's current pixel size and replaces any overlay
		// already on the renderer.
		StartActivity startActivity = slotsView.gameController.activity;
		// Width and height are zero before the surface is laid out. renderer is null until
		// onSurfaceSized, so an earlier call throws.
		int width = slotsView.reelsSurface.getWidth();
		int height = slotsView.reelsSurface.getHeight();
		SpinScene winScene = new SpinScene(startActivity, width, height, amount);
		slotsView.renderer.setOverlay(winScene);
	}

	/**
	 * Needs renderer from onSurfaceSized. The pay table is rebuilt on every call. The spin button
	 * is disabled and the name text changed only when the controller reports a spin.
	 */
	public final void performSpin(boolean freeSpin)
	{
		// Clearing this first stops the previous spin's win lines from drawing while the new spin
		// runs.
		renderer.drawingWins = false;

		boolean spun = gameController.spin(freeSpin);

		// The sound and the label refresh below happen even when the controller refuses the spin.
		SlotApplication.soundManager.playSound(2);

		refreshLabels();

		RelativeLayout payTableView = (RelativeLayout) rootView.findViewById(R.id.rl_pay_table);
		// The old pay table is removed first so only the new one remains in the area.
		payTableView.removeAllViews();

		payTableView.addView(  PaytableFactory.createPaytable(gameController, gameController.game.gameName)  );

		if (spun)
		{
			// The button is disabled here. Nothing in this class enables it again after the reels
			// stop.
			setPlayEnabled(false);

			gameController.reelSpinner.startSpin(gameController);

			nameView.setText("Good Luck!");

			System.out.println("slots view, spin");
		}
	}

	@Override
	public final void showSpinResult()
	{
		// Win lines and the refresh run only while the reels are stopped. The animation takes its
		// geometry from renderer.
		if ( !gameController.game.isRolling() )
		{
			System.out.println("v_controller.game.is_spinning(): " + gameController.game.isRolling());
			System.out.println("v_controller.game.current_win: " + gameController.game.winnings);

			// With no win lines, drawingWins stays false as performSpin left it.
			if (game.winLines != null)
			{
				ReelView reels = renderer;
				List<SpinState> lines = game.winLines;

				reels.drawingWins = true;
				// The drawer takes the renderer's sprite sheets, reel origin and symbol size, so
				// lines are drawn on the same grid as the symbols.
				reels.winLines = new WinLineDrawer(reels.spriteSheets, lines, reels.reelX, reels.reelY, reels.symbolSize);
			}

			// runOnUiThread runs SpinThread at once if called on the UI thread, otherwise it
			// queues it there.
			activity.runOnUiThread(new SpinThread(this));
		}
	}

	/**
	 * Only refreshes the bet, credit and win text.
	 */
	@Override
	public final void refreshLabels()
	{
		int betAmount = gameController.game.getBet();
		int creditAmount = gameController.credit.amount;
		int winAmount = gameController.game.winnings;

		winView.setText(String.valueOf(winAmount));
		betButton.setText(String.valueOf(betAmount));
		creditView.setText(String.valueOf(creditAmount));
	}

	@Override
    public final void onSurfaceSized(GameSurfaceView view)
	{
		// Runs once the surface has a size. Each call replaces renderer, so any overlay or
		// animation on the old one is lost. Reel speed is tied to symbol size.
		renderer = new ReelView(activity, view.getWidth(), view.getHeight(), gameController);
		renderer.setTouchListener(new WinCheckCallback(this));
		game.spinSpeed = renderer.symbolSize;
        // From here on the surface draws through this renderer.
        reelsSurface.sprite = renderer;
    }

    @Override
    public final void setPlayEnabled(boolean b)
    {
    	this.spinButton.setEnabled(b);
    }

    @Override
    public final void updateSoundIcon()
    {
		// The icon follows the controller's soundOn flag; this method does not change the flag.
		if (gameController.soundOn)
		{
			soundButton.setImageResource(R.drawable.volume_on);

		} else {
			soundButton.setImageResource(R.drawable.volume_muted);
		}
    }

	@Override
	public final View getView()
	{
		// Returns the root inflated in the constructor; the caller attaches it to the screen.
		return rootView;
	}
}
