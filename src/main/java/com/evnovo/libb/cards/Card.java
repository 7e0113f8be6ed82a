package com.evnovo.libb.cards;

/**
 * A playing card, as BitmapUtils.shuffleArray shuffles them.
 */
public final class Card {
}
