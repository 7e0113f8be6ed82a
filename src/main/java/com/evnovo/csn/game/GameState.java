/*
 * Holds one game's mutable hand state, shared by the view and its listeners; the variant number
 * picks the hand evaluator.
 */
package com.evnovo.csn.game;

import android.content.Context;

import com.evnovo.csn.SlotController;
import com.evnovo.csn.poker.PokerVariant;

import java.util.Random;

public final class GameState {

	public int variant = 1;
	public PokerVariant evaluator;

	public boolean animate = true;

	boolean ready = true;
	/**
	 * True between hands while waiting for a deal; false while a dealt hand awaits its draw.
	 */
	boolean drawPhase = true;

	int bet = 1;
	int win;

	int[] hand = new int[5];

	Context context;
	Random random = new Random();

	SlotController controller;

	/**
	 * A value of -1 marks a free slot; each new deal resets all ten.
	 */
	int[] deckTaken = new int[10];

	public GameState(SlotController g, int variant) {
		controller = g;
		context = g.activity;
		this.variant = variant;
		evaluator = PokerVariant.create(variant);
	}
}
