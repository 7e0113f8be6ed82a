package com.evnovo.csn.poker;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class to model different video poker variants.
 *
 */
public abstract class PokerVariant {

  public static String[] rankNames = {"2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K",
      "A"};
  public static String[] suitNames = {"C", "D", "H", "S"};

  public static final String[] variantNames = //
      {"Jacks Or Better", "Deuces Wild", "Tens Or Better", "Joker Poker", "Double Bonus",};
  /**
   * Card number is suit * 13 + rank, with suits in suitNames order and ranks in rankNames order.
   * So card % 13 gives the rank (0 is a deuce, 12 an ace) and card / 13 the suit. For example "QH"
   * is 2 * 13 + 10 = 36.
   */
  public static Map<String, Integer> cardIndex = new HashMap<>();
  static {
    cardIndex.put("2C", 0);
    cardIndex.put("3C", 1);
    cardIndex.put("4C", 2);
    cardIndex.put("5C", 3);
    cardIndex.put("6C", 4);
    cardIndex.put("7C", 5);
    cardIndex.put("8C", 6);
    cardIndex.put("9C", 7);
    cardIndex.put("10C", 8);
    cardIndex.put("JC", 9);
    cardIndex.put("QC", 10);
    cardIndex.put("KC", 11);
    cardIndex.put("AC", 12);

    cardIndex.put("2D", 13);
    cardIndex.put("3D", 14);
    cardIndex.put("4D", 15);
    cardIndex.put("5D", 16);
    cardIndex.put("6D", 17);
    cardIndex.put("7D", 18);
    cardIndex.put("8D", 19);
    cardIndex.put("9D", 20);
    cardIndex.put("10D", 21);
    cardIndex.put("JD", 22);
    cardIndex.put("QD", 23);
    cardIndex.put("KD", 24);
    cardIndex.put("AD", 25);

    cardIndex.put("2H", 26);
    cardIndex.put("3H", 27);
    cardIndex.put("4H", 28);
    cardIndex.put("5H", 29);
    cardIndex.put("6H", 30);
    cardIndex.put("7H", 31);
    cardIndex.put("8H", 32);
    cardIndex.put("9H", 33);
    cardIndex.put("10H", 34);
    cardIndex.put("JH", 35);
    cardIndex.put("QH", 36);
    cardIndex.put("KH", 37);
    cardIndex.put("AH", 38);

    cardIndex.put("2S", 39);
    cardIndex.put("3S", 40);
    cardIndex.put("4S", 41);
    cardIndex.put("5S", 42);
    cardIndex.put("6S", 43);
    cardIndex.put("7S", 44);
    cardIndex.put("8S", 45);
    cardIndex.put("9S", 46);
    cardIndex.put("10S", 47);
    cardIndex.put("JS", 48);
    cardIndex.put("QS", 49);
    cardIndex.put("KS", 50);
    cardIndex.put("AS", 51);
  }
  int variant;

  public PokerVariant(int variant) {
    this.variant = variant;
  }

  // //////////////////////// abstract methods ///////////////////////////////

  /**
   * Evaluates a hand represented by an array of card numbers, given the number of wild cards.
   * 
   * Returns the index of the hand in this variant's pay table, or 100 when the hand pays nothing.
   */
  public abstract int evaluate(int[] cards, int wild);

  /**
   * Return the payout table for this game variant.
   */
  public abstract int getPayout(int handRank);

  /**
   * Return the hold chosen by the last call to chooseHold, or null if this variant does not keep
   * it.
   */
  public abstract int[] getHold();

  /**
   * Return an array with value of 1 in those entries to be held by the player.
   */
  public abstract int[] chooseHold(int[] cardArray, int rank);

  /**
   * Return the name of the hand coresponding to the rank. These vary by game variant.
   */
  public abstract String getHandName(int rank);

  /**
   * Return the rank of the wild card, if it exists.
   */
  public abstract int getWildRank();

  /**
   * Return size of the deck (52 or 53 for jokers).
   */
  public abstract int deckSize();

  public static void markAll(int[] hold) {
    for (int i = 0; i < hold.length; i++) {
      hold[i] = 1;
    }
  }

  /**
   * A rank of -1 matches no card, so an unset pair rank marks nothing. This reads cardArray at
   * every index of hold, so cardArray must be at least as long as hold.
   */
  public static void markRank(int[] cardArray, int rank, int[] hold) {
    for (int j = 0; j < hold.length; j++) {
      if (cardArray[j] % 13 == rank) {
        hold[j] = 1;
      }
    }
  }

  /**
   * Cards above 51 count as matching any rank.
   */
  public static int countMatching(int[] cardArray, int rank) {
    int counter = 0;
    for (int j = 0; j < cardArray.length; j++) {
      if ((cardArray[j] % 13) == rank || cardArray[j] > 51) {
        counter++;
      }
    }
    return counter;
  }

  /**
   * Only 0 to 4 are mapped, in the order of variantNames; any other number returns null.
   */
  public static PokerVariant create(int variant) {
    PokerVariant v = null;
    if (variant == 1) {
      v = new DeucesWild(variant);
    } else if (variant == 0) {
      v = new JacksOrBetter(variant);
    } else if (variant == 2) {
      v = new TensOrBetter(variant);
    } else if (variant == 4) {
      v = new DoubleBonus(variant);
    } else if (variant == 3) {
      v = new JokerPoker(variant);
    }

    return v;
  }

  /**
   * Counts all names but the last two; with the five names listed this gives 3.
   */
  public static int getVariantCount() {
    return variantNames.length - 2;
  }
}
