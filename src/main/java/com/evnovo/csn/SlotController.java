/*
 * Central controller shared by the menu and game screens: it owns the credit balance, which it
 * saves to shared preferences, the sound toggle, the jackpot manager and the reel spinner, and
 * holds the current SlotMachine in game. startGame opens a poker GameView by display name or hands
 * other games to StartGameTask. spin charges the bet before the reels turn, and onReelStopped,
 * called once per reel, pays the winnings when no reel is still rolling. Methods that use game or
 * activity.screen need those set first.
 */
package com.evnovo.csn;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.evnovo.cards.CardRenderer;
import com.evnovo.csn.bonus.BonusBase;
import com.evnovo.csn.bonus.PlainBonus;
import com.evnovo.csn.bonus.SpinBonus;
import com.evnovo.csn.game.GameState;
import com.evnovo.csn.game.GameView;
import com.evnovo.csn.poker.PokerVariant;
import com.evnovo.csn.jackpot.JackpotManager;
import com.evnovo.csn.view.GameMenuDialog;
import com.evnovo.csn.view.ReelSpinner;
import com.evnovo.csn.view.SpinListener;
import com.evnovo.sm.Credits;

public final class SlotController implements SpinListener {
	public Credits credit;
	public boolean soundOn = true;
	public SharedPreferences prefs;
	public SlotMachine game;
	public StartActivity activity;
	public CardRenderer cardRenderer;
	public JackpotManager jackpot;
	public ReelSpinner reelSpinner;

	public SlotController(StartActivity activity) {
		this.activity = activity;

		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The balance starts at 200; startGame restores the same value on a zero balance, and
        // resetCredit sets it again.
        this.credit = new Credits();
        this.credit.amount = 200;
		
		// Relies on SlotApplication having already created the shared sound manager.
		SlotApplication.soundManager.setEnabled(soundOn);
		
		jackpot = new JackpotManager(this);
		reelSpinner = new ReelSpinner(this);
	}

    /**
     * Builds the card renderer once, square, at 30% of the layout width, e.g. a 1080-pixel layout
     * gives 324 by 324; the size from the first call stays, and before layout getLayoutSize
     * reports 0.
     */
    final void initCardRenderer() {
		if ( this.cardRenderer == null ) {
			float cSize = activity.getLayoutSize().width * 0.3f;
			cardRenderer = new CardRenderer(activity);
			cardRenderer.setSize((int) cSize, (int) cSize);
		}
	}
	
	/**
	 * activity.screen must be set, because updateSoundIcon() is called on it.
	 */
	public final void toggleSound() {
		soundOn = !soundOn;
		SlotApplication.soundManager.setEnabled(soundOn);
		activity.screen.updateSoundIcon();
	}

	@Override
	public final void onReelStopped(int reel) {
		// The reel-stop sound, id 3, plays for each reel before the machine records the stop.
		SlotApplication.soundManager.playSound(3);
		game.stopReel(reel);
		
		// Execute payout logic
		if ( ! game.isRolling() ) {
			// All reels are stopped
			credit.amount += game.winnings;
			// Winnings are added and saved only once the last reel has stopped, so a partly
			// stopped spin pays nothing.
			saveCredit();

			// winReady is cleared first and set only for a positive payout, matching the two
			// checks in SlotMachine.hasPayout.
			game.winReady = false;
			if ( game.winnings > 0 ) {
				// Has payout
				game.winReady = true;
			}
			
			// The result is shown on the stop that leaves no reel rolling.
			activity.screen.showSpinResult();
		}
	}

    /**
     * Matches the display name against the poker variant names to build GameState 0, 1 or 3; any
     * other name, a null one included, goes to StartGameTask instead.
     */
    public final void startGame(GameEntry app) {
        System.out.println("v_controller, game.name: " + app.name);

        // Get current layout size
        Size size = activity.getLayoutSize();

        GameState gameState = null;

        String name0 = PokerVariant.variantNames[0];
        String name1 = PokerVariant.variantNames[1];
        String name3 = PokerVariant.variantNames[3];

        // If-statements rather than else-if, but with distinct variant names at most one of them
        // matches.
        if ( name0.equals(app.name) ) {
            gameState = new GameState(this, 0);
        }

        if ( name1.equals(app.name) ) {
            gameState = new GameState(this, 1);
        }

        if ( name3.equals(app.name) ) {
            gameState = new GameState(this, 3);
        }

        // The card renderer is built only when a poker game starts.
        if ( gameState != null ) {
            initCardRenderer();
        }

        // If credit are 0 reset to default
        if ( credit.amount == 0 ) {
            // An empty balance is refilled before any game opens: 0 becomes 200, while 5 stays 5.
            credit.amount = 200;
        }

        if ( gameState != null ) {
            // Start game
            GameView gameView = new GameView(this, gameState, size.width, size.height);
            activity.showScreen(gameView);
        } else {
            // Other games are loaded in an AsyncTask
            StartGameTask startGameTask = new StartGameTask(this, app);
            startGameTask.execute("");
        }
    }

	/**
	 * Returns false without charging when the balance or the bet is zero; otherwise it clears
	 * winnings and, unless this is a free spin, subtracts the bet and saves. Example: balance 200
	 * and bet 10 leave 190 and return true, while a free spin leaves 200.
	 */
	public final boolean spin(boolean isFreeSpin) {
        game.setCredit(credit.amount);

		int bet = game.getBet();
		// Make sure there are credits and a bet
		if ( credit.amount == 0 || bet == 0 ) {
			return false;
		}
		
		// Cleared here so that onReelStopped adds only this spin's payout.
		game.winnings = 0;
		
		if ( ! isFreeSpin ) {
			// Decrement credit counter
			credit.amount -= bet;
			saveCredit();
		}
        System.out.println("v_controller, spin");
        return true;
	}

    /**
     * Sets the balance to 200 without saving it; labels refresh only if a game screen exists.
     */
    public final void resetCredit() {
        credit.amount=200;

        if ( activity.screen != null ) {
            activity.screen.refreshLabels();
        }
    }

	/**
	 * commit writes synchronously and returns once the value is stored; spin and onReelStopped
	 * call this after changing the balance.
	 */
	public final void saveCredit() {
		prefs.edit().putInt("KEY_START_CREDIT", credit.amount).commit();
	}

    /**
     * Wheel Of Fortune Slot Machine gets a SpinBonus and any other gameName, null included, gets a
     * PlainBonus; each call makes a new object, and game must be set.
     */
    public final BonusBase getGameLogic() {
        if ( "Wheel Of Fortune Slot Machine".equals(game.gameName) ) {
            return new SpinBonus(this);
        }

        return new PlainBonus(this);
    }

    public final void applyGameLogic() {
        BonusBase logic = getGameLogic();
        game.checkBonus(logic);
    }

	/**
	 * Opens the in-game menu dialog sized to 95% by 75% of the display, e.g. 1080 by 1920 pixels
	 * gives 1026 by 1440.
	 */
	public final void showInfoDialog() {
		// Open dialog
        GameMenuDialog menuDialog = new GameMenuDialog(this);
        menuDialog.show();

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        menuDialog.getWindow().setLayout((int) (width * 0.95f), (int) (height * 0.75f));


    }

}
