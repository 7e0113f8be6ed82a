/*
 * Click handler for one game-grid cell: it holds the cell's index into the game list, and on click
 * it looks that entry up and has the controller start it.
 */
package com.evnovo.csn;

import android.view.View;

final class GameClickListener implements View.OnClickListener {
    final GameList list;
    private int gameIndex;

    public GameClickListener(GameList list, int index) {
        this.list = list;
        this.gameIndex = index;
    }

    @Override
    public final void onClick(View v) {
        System.out.println("app_index: " + gameIndex);
        GameEntry game = list.games.get(gameIndex);
        System.out.println("game.name: " + game.name);
        list.controller.startGame(game);
    }
}
