/*
 * Builds the slot game chosen by `entry` off the UI thread and then shows its screen.
 * `onPreExecute` shows a `LoadingView`. `doInBackground` maps the exact entry name to an engine
 * and options in a `SlotSettings`, creates a three- or five-reel game from the engine's reel
 * count, stores it in `controller.game` and tops up an empty credit balance. `onPostExecute`
 * removes the loading view and shows `SlotsView` or `SlotsView2` to match that game's reel count.
 * The `progress` field carries the loading view from the first step to the last.
 */
package com.evnovo.csn;

import android.os.AsyncTask;

import com.evnovo.slots.games.FiveReelGame;
import com.evnovo.slots.games.ThreeReelGame;
import com.evnovo.csn.paytable.ClassicSlotConfig;
import com.evnovo.csn.paytable.ClassicSlotGame;
import com.evnovo.csn.paytable.DiamondSlotGame;
import com.evnovo.csn.paytable.DoubleUpSlotGame;
import com.evnovo.csn.paytable.FiveReelConfig;
import com.evnovo.csn.paytable.FruitSlotConfig;
import com.evnovo.csn.paytable.LuckyWheelSlotConfig;
import com.evnovo.csn.paytable.ScarabSlotGame;
import com.evnovo.csn.paytable.SevenSlotConfig;
import com.evnovo.csn.paytable.SlotSettings;
import com.evnovo.csn.paytable.ThreeReelClassicConfig;
import com.evnovo.csn.paytable.ThreeReelDiamondConfig;
import com.evnovo.csn.paytable.ThreeReelFruitConfig;
import com.evnovo.csn.paytable.TripleUpSlotGame;
import com.evnovo.csn.view.LoadingView;
import com.evnovo.csn.view.SlotsView;
import com.evnovo.csn.view.SlotsView2;
import com.evnovo.csn.view.ViewController;

final class StartGameTask extends AsyncTask {
    /**
     * Set in `onPreExecute` and removed in `onPostExecute`, so it is only valid between the two.
     */
    private LoadingView progress;
    final SlotController controller;
    private GameEntry entry;

    public StartGameTask(SlotController controller, GameEntry entry) {
        super();
        this.controller = controller;
        this.entry = entry;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Names are matched with `equals`, so case and spacing must be exact; the same name is
        // later copied onto the built game.
        String gameName = entry.name;
        SlotSettings settings = new SlotSettings();
        
        // An unrecognised name leaves engine null, so no game is built and the credit balance is
        // left as it is.
        if ("Double Diamond".equals(gameName)) {
            settings.engine = new DiamondSlotGame();
        } else if ("Super Times Pay".equals(gameName)) {
            settings.engine = new ThreeReelClassicConfig();
            // With `reverseSpins`, `ThreeReelGame.stopReel` draws `nextInt(reverseOdds * strip
            // length)` and reverses the reel when the draw reaches the strip length. For a
            // 20-symbol strip, 1.45 gives range 29, so 9 of 29 draws reverse.
            settings.reverseSpins = true;
            settings.reverseOdds = 1.45F;
        } else if ("Double Diamond Deluxe".equals(gameName)) {
            settings.engine = new DoubleUpSlotGame();
            // At 2.2 a 20-symbol strip gives range 44, so 24 of 44 draws reverse, more often than
            // at 1.45.
            settings.reverseSpins = true;
            settings.reverseOdds = 2.2F;
            // settleReels makes ThreeReelGame.settleReel run, which reads holdSymbols and
            // nudgeSymbols, so both arrays are set together with it.
            settings.settleReels = true;
            settings.holdSymbols = new int[] { 5, 6, 7 };
            settings.nudgeSymbols = new int[] { 8, 9, 10 };
        } else if ("Double Triple".equals(gameName)) {
            settings.engine = new TripleUpSlotGame();
            settings.reverseSpins = true;
            settings.reverseOdds = 1.45F;
        } else if ("Triple Diamond".equals(gameName)) {
            settings.engine = new ThreeReelDiamondConfig();
        } else if ("Pharaoh Slot Machine".equals(gameName)) {
            settings.engine = new ScarabSlotGame();
        } else if ("Red White Blue 777".equals(gameName)) {
            settings.engine = new SevenSlotConfig();
        } else if ("Five Times Pay".equals(gameName)) {
            settings.engine = new ClassicSlotConfig();
        } else if ("Triple Seven".equals(gameName)) {
            settings.engine = new ThreeReelFruitConfig();
        } else if ("Cherry Red".equals(gameName)) {
            settings.engine = new ClassicSlotGame();
        } else if ("Fruit Slot".equals(gameName)) {
            settings.engine = new FruitSlotConfig();
        } else if ("Wheel Of Fortune Slot Machine".equals(gameName)) {
            settings.engine = new LuckyWheelSlotConfig();
        } else if ("Wild Scatter".equals(gameName)) {
            settings.engine = new FiveReelConfig();
        }
        
        System.out.println("on_start_game, paytable: " + settings.engine);
        if (settings.engine != null) {
            // The reel count comes from the engine, before any game object exists.
            int reelCount = settings.engine.getReelCount();
            
            // getReelCount picks the game type: 3 builds a three-reel game and 5 a five-reel game.
            if (reelCount == 3) {
                controller.game = new ThreeReelGame(settings);
            }
            
            if (reelCount == 5) {
                controller.game = new FiveReelGame(settings);
            }

            controller.game.gameName = gameName;
            // Only an empty balance is set to 200; a positive balance carries over from the
            // previous game.
            if (controller.credit.amount == 0) {
                controller.credit.amount = 200;
            }
        }
        // Runs for every name, matched or not, and still on the background thread.
        controller.initCardRenderer();
        return "";
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The loading view is removed before the game screen is shown.
        controller.activity.remove_progress(progress);
        int reelCount = controller.game.getReelCount();
        // Get screen dimensions for view initialization
        Size size = controller.activity.getLayoutSize();
        ViewController view = null;
        // The view must match getReelCount: 5 for the five-reel game, 3 for the three-reel game.
        if (reelCount == 5) {
            view = new SlotsView2(controller, size.width,
                    size.height);
        }
        
        if (reelCount == 3) {
            view = new SlotsView(controller, size.width, size.height);
        }
        controller.activity.showScreen(view);
    }
    

	@Override
    protected final void onPreExecute() {
        // Show progress while the game is being set up
        progress = new LoadingView(controller.activity);
        progress.startAnimation();
        controller.activity.show_progress(progress);
        super.onPreExecute();
    }
}
