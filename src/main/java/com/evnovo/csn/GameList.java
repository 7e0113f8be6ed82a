/*
 * Builds the fixed, ordered list of games for the menu grid: thirteen slot games with icons from
 * drawable resources, two blank placeholders, then three poker variants named from
 * PokerVariant.variantNames. List position is grid position, and GameClickListener finds a game by
 * that index, so reordering the add calls changes which game each cell starts. The context comes
 * from the controller's activity.
 */
package com.evnovo.csn;

import android.content.Context;
import android.graphics.Bitmap;

import com.evnovo.csn.poker.PokerVariant;
import com.evnovo.libb.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public final class GameList {

    Context context;
    SlotController controller;

    int columns;

    List<GameEntry> games;

    public GameList(SlotController controller) {
        this.controller = controller;
        // The activity is the context for every icon load below, so controller.activity must
        // already be set.
        this.context = controller.activity;


        // Three columns with 18 entries give six filled rows in StartActivity.showAppsList.
        columns = 3;

        List<GameEntry> entries = new ArrayList<GameEntry>();

        GameEntry doubleDiamond = createGame("Double Diamond", R.drawable.double_diamond);
        GameEntry tripleDiamond = createGame("Triple Diamond", R.drawable.triple_diamond);
        GameEntry rwb = createGame("Red White Blue 777", R.drawable.rwb_256);
        GameEntry timesPay = createGame("Five Times Pay", R.drawable.five_times_pay_256);
        GameEntry wheel = createGame("Wheel Of Fortune Slot Machine", R.drawable.lucky_wheel);
        GameEntry seven = createGame("Triple Seven", R.drawable.red_seven);
        GameEntry cherry = createGame("Cherry Red", R.drawable.cherry);
        GameEntry fruit = createGame("Fruit Slot", R.drawable.plum);

        GameEntry pharaoh = createGame("Pharaoh Slot Machine", R.drawable.slot_anubis);
        GameEntry wild = createGame("Wild Scatter", R.drawable.wild);
        GameEntry superTimesPay = createGame("Super Times Pay", R.drawable.stp_256);
        GameEntry doubleDiamondDeluxe = createGame("Double Diamond Deluxe", R.drawable.ddeluxe_256);
        GameEntry doubleTriple = createGame("Double Triple", R.drawable.x3);

        // Add order, not creation order, sets grid position: rwb is created third but added
        // eighth, at index 7.
        entries.add(doubleDiamond);
        entries.add(tripleDiamond);
        entries.add(timesPay);
        entries.add(superTimesPay);
        entries.add(doubleDiamondDeluxe);
        entries.add(doubleTriple);

        entries.add(wheel);
        entries.add(rwb);
        entries.add(fruit);
        entries.add(seven);
        entries.add(cherry);
        entries.add(wild);

        entries.add(pharaoh);

        // One blank entry is added twice; its null name and icon fill indices 13 and 14, which
        // puts the poker games at indices 15 to 17, the whole sixth row.
        GameEntry empty = new GameEntry();
        entries.add(empty);
        entries.add(empty);

        GameEntry jacksOrBetter = new GameEntry();
        GameEntry deucesWild = new GameEntry();
        GameEntry jokerPoker = new GameEntry();
        // Index 2 of variantNames is skipped; these names must match what SlotController.startGame
        // compares against to pick variants 0, 1 and 3.
        jacksOrBetter.name = PokerVariant.variantNames[0];
        deucesWild.name = PokerVariant.variantNames[1];
        jokerPoker.name = PokerVariant.variantNames[3];
        jacksOrBetter.icon = BitmapUtils.loadBitmap(context, R.drawable.vp_jb);
        deucesWild.icon = BitmapUtils.loadBitmap(context, R.drawable.vp_dw);
        jokerPoker.icon = BitmapUtils.loadBitmap(context, R.drawable.vp_jp);

        entries.add(jacksOrBetter);
        entries.add(deucesWild);
        entries.add(jokerPoker);

        games = entries;
    }

    /**
     * Loads the icon at once, so every bitmap is decoded while the list is built.
     */
    private GameEntry createGame(String name, int res) {
        Bitmap icon = BitmapUtils.loadBitmap(context, res);

        return new GameEntry(name, icon);
    }

}
