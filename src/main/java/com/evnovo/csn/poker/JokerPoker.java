/*
 * Scores Joker Poker hands from a 53-card deck in which card 52 is the joker, and chooses holds.
 * evaluate leaves the joker out of all counts, so wild cards enter only through the wild argument.
 * It returns an index into payTable and handNames, or 100 for no pay. chooseHold reads the
 * rankCounts that evaluate left for the same hand, fills hold for getHold, and always keeps the
 * joker.
 */
package com.evnovo.csn.poker;

/**
 * Holding Strategy for Joker Poker.
 * 
 */
public final class JokerPoker extends PokerVariant {

  /**
   * chooseHold reads what this game's last evaluate left.
   */
  int[] rankCounts = new int[13];

  public int[] hold;
  
  int[] payTable = {800, 200, 100, 50, 20, 7, 5, 3, 2, 1, 1};

  String[] handNames =
      {"NATURAL ROYAL FLUSH", "FIVE OF A KIND", "WILD ROYAL FLUSH", "STRAIGHT FLUSH",
          "FOUR OF A KIND", "FULL HOUSE", "FLUSH", "STRAIGHT", "THREE OF A KIND", "TWO PAIRS",
          "KINGS OR BETTER"};

  public JokerPoker(int variant) {
    super(variant);
  }

  @Override
  public final int deckSize() {
    return 53;
  }

  @Override
  public final int getPayout(int rank) {
    return payTable[rank];
  }

  @Override
  public final int evaluate(int[] cardArray, int wild) {
    int rank = 100;
    int max = Integer.MIN_VALUE;
    int maxAll = Integer.MIN_VALUE;
    int maxBelowAce = Integer.MIN_VALUE;
    int min = Integer.MAX_VALUE;
    int minAll = Integer.MAX_VALUE;
    boolean nonRepeat = true;
    boolean pair = false;
    int countPairs = 0;
    int result = -1;

    rankCounts[cardArray[0] % 13] = 0;
    rankCounts[cardArray[1] % 13] = 0;
    rankCounts[cardArray[2] % 13] = 0;
    rankCounts[cardArray[3] % 13] = 0;
    rankCounts[cardArray[4] % 13] = 0;

    for (int j = 0; j < cardArray.length; j++) {
      int r = cardArray[j] % 13;

      // the joker is not counted
      if (cardArray[j] == 52) {
        continue;
      }

      rankCounts[r] += 1;
      // Four naturals plus one wild reach 4 at the third matching card and 5 at the fourth, so the
      // hand ends at five of a kind (1).
      if (rankCounts[r] + wild == 4) {
        rank = 4; // four of a kind
      }

      if (rankCounts[r] + wild == 5) {
        rank = 1; // five of a kind
      }

      if (rankCounts[r] == 3) {
        pair = true;
      }

      if (rankCounts[r] == 2) {
        countPairs++;
        result = r;
      }

      if (rankCounts[r] > 1) {
        nonRepeat = false;
      }

      if (minAll > cardArray[j]) {
        minAll = cardArray[j];
      }

      if (maxAll < cardArray[j]) {
        maxAll = cardArray[j];
      }

      if (min > r) {
        min = r;
      }

      if (max < r) {
        max = r;
      }

      if (maxBelowAce < r && r < 12) {
        maxBelowAce = r;
      }
    }

    boolean
    a2k =
        false;
    if (nonRepeat) {
      if ((max - min) < 5) {
        a2k = true;
        if (rank > 7) {
          rank = 7;
        }
      } else if ((max == 12) && (maxBelowAce < 4)) {
        a2k = true;
        if (rank > 7) {
          rank = 7;
        }
      }
    }

    boolean flush = false;
    if ((minAll / 13 == maxAll / 13) && (maxAll - minAll < 13)) {
      flush = true;
      if (rank > 6) {
        rank = 6;
      }
    }

    if (flush && a2k) {
      rank = 3;
      // A ten-to-ace straight flush scores a natural royal (0) with no wild and a wild royal (2)
      // otherwise.
      if ((min >= 8) && (max <= 12)) {
        if (wild == 0) {
          rank = 0;
        } else if (wild < 4) {
          rank = 2;
        }
      }
    }

    boolean fullHouse = false;
    if (wild == 0) {
      if (pair && (countPairs == 2)) {
        fullHouse = true;
      }
    } else if (wild == 1) {
      if (pair) {
        fullHouse = true;
      } else if (countPairs == 2) {
        fullHouse = true;
      }
    }

    if (rank > 5) {
      if (fullHouse) {
        rank = 5;
      }
    }

    if (rank > 8) {
      if (pair && (wild == 0)) {
        rank = 8; // three of a kind
      }

      if ((wild == 1) && (countPairs == 1)) {
        rank = 8;
      }

      if (wild == 2) {
        rank = 8;
      }
    }

    // Two pairs score 9. Kings or better (10) needs a single pair of kings or aces (index 11 or
    // 12), or one wild with any king or ace. For example, K, 4, 7, 9 and the joker gives max 11.
    if (rank > 9) {
      if ((countPairs == 2)) {
        rank = 9; // two pairs
      }

      if ((countPairs == 1) && (result >= 11)) {
        rank = 10; // kings or better
      }

      if ((max >= 11) && (wild == 1)) {
        rank = 10; // kings or better
      }
    }

    return rank;
  }

  @Override
  public final String getHandName(int rank) {
    return handNames[rank];
  }

  @Override
  public final int[] getHold() {
    return hold;
  }

  @Override
  public final int[] chooseHold(int[] cardArray, int rank) {

    int reg = -1;
    int pair = -1;
    int pair2 = -1;
    int pair3 = -1;

    for (int j = 0; j < cardArray.length; j++) {
      int r = cardArray[j] % 13;

      int number = rankCounts[r];

      if (number == 2) {
        if (pair < 0) {
          pair = r;
        } else {
          if (pair != r) {
            pair2 = r;
          }
        }
      } else if (number == 3) {
        pair3 = r;
      } else if (number == 4) {
        pair3 = r;
      }
    }

    hold = new int[5];

    if ((rank == 0) || (rank == 2) || (rank == 7) || (rank == 6) || (rank == 5) || (rank == 3)
        || (rank == 1)) {
      markAll(hold);
    } else if ((rank == 4) || (rank == 8)) {
      markRank(cardArray, pair3, hold);
      markRank(cardArray, pair, hold);
    } else if (rank == 9) {
      markRank(cardArray, pair, hold);
      markRank(cardArray, pair2, hold);
    } else {
      // With no pair, the loop keeps the card of the highest rank at king or above, and >= lets a
      // later card of equal rank replace an earlier one. For example, with an ace at position 1
      // and a king at position 3, position 1 sets minAll to 12 and the king stays below it, so
      // only the ace is held. The joker's index 0 never qualifies. With neither rank present, reg
      // stays -1 and nothing is held.
      if (pair < 0) {

        // no pair: hold the last card of the highest rank, king or ace
        int minAll = 11;

        for (int j = 0; j < hold.length; j++) {
          if ((cardArray[j] % 13 >= minAll)) {
            minAll = cardArray[j] % 13;
            reg = j;
          }
        }
        if (reg >= 0) {
          hold[reg] = 1;
        }

      } else {
        markRank(cardArray, pair, hold);
      }
    }

    // Cards above 51, that is the joker, are always held.
    for (int i = 0; i < hold.length; i++) {
      if (cardArray[i] > 51) {
        hold[i] = 1;
      }
    }

    return hold;
  }

  @Override
  public final int getWildRank() {
    return -1;
  }

}
