/*
 * Scores five-card Deuces Wild hands and picks the cards to hold. evaluate treats every deuce as
 * wild, counts the natural ranks into the shared rankCounts array, and returns an index into
 * payTable and handNames, or 100 for a losing hand. chooseHold must follow evaluate on the same
 * hand, because it reads those counts to find pairs and trips. It stores the result in hold for
 * getHold and always keeps the deuces.
 */
package com.evnovo.csn.poker;

/**
 * Holding Strategy for Deuces Wild Video Poker.
 * 
 */
public final class DeucesWild extends PokerVariant {

  public static final int[] payTable = {//
      800, 200, 25, 15, 9, 5, 3, 2, 2, 1};
  /**
   * evaluate fills it and chooseHold reads what this game's last evaluate left.
   */
  int[] rankCounts = new int[13];
  /**
   * Set by each chooseHold call and returned by getHold; null until the first call.
   */
  public int[] hold;

  String[] handNames = {//
      "NATURAL ROYAL FLUSH", "FOUR DEUCES", "WILD_ROYAL FLUSH", "FIVE OF A KIND", "STRAIGHT FLUSH",
      "FOUR OF A KIND", "FULL HOUSE", "FLUSH", "STRAIGHT", "THREE OF A KIND",};

  public DeucesWild(int variant) {
    super(variant);
  }

  @Override
  public final int deckSize() {
    return 52;
  }

  @Override
  public final int getPayout(int rank) {
    return payTable[rank];
  }

  @Override
  public final int evaluate(int[] cardArray, int wild) {

    // 100 means no paying hand. Each later check only lowers the rank toward a better hand, except
    // the straight-flush block, which overwrites it.
    int rank = 100;
    int max = Integer.MIN_VALUE;
    int maxAll = Integer.MIN_VALUE;
    int maxBelowAce = Integer.MIN_VALUE;
    int min = Integer.MAX_VALUE;
    int minAll = Integer.MAX_VALUE;
    boolean nonRepeat = true;
    boolean pair = false;
    int countPairs = 0;

    // Only the ranks present in this hand are reset. Stale entries left by earlier hands are never
    // read for this hand. The hand must have at least five cards.
    rankCounts[cardArray[0] % 13] = 0;
    rankCounts[cardArray[1] % 13] = 0;
    rankCounts[cardArray[2] % 13] = 0;
    rankCounts[cardArray[3] % 13] = 0;
    rankCounts[cardArray[4] % 13] = 0;

    for (int j = 0; j < cardArray.length; j++) {
      int r = cardArray[j] % 13;

      // deuces are wild and are not counted
      if (r == 0) {
        continue;
      }

      rankCounts[r] += 1;
      if (rankCounts[r] + wild == 4) {
        rank = 5; // four of a kind
      }

      if (rankCounts[r] + wild == 5) {
        rank = 3; // five of a kind
      }

      if (rankCounts[r] == 3) {
        pair = true;
      }

      if (rankCounts[r] == 2) {
        countPairs++;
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
    // Straights are tested on natural ranks only, and wild deuces fill the gaps. For example, 5,
    // 7, 8 plus two deuces gives ranks 3, 5 and 6, a spread of 3, which is below 5, so it is a
    // straight. The second branch takes an ace whose other naturals are all 3, 4 or 5 as the
    // ace-low straight.
    if (nonRepeat) {
      if ((max - min) < 5) {
        a2k = true;
        if (rank > 8) {
          rank = 8;
        }
      } else if ((max == 12) && (maxBelowAce < 4)) {
        a2k = true;
        if (rank > 8) {
          rank = 8;
        }
      }
    }

    boolean flush = false;
    if ((minAll / 13 == maxAll / 13) && (maxAll - minAll < 13)) {
      flush = true;
      if (rank > 7) {
        rank = 7;
      }
    }

    // This overwrites a four of a kind set above. For example, the 9 and 10 of one suit with three
    // deuces first score four of a kind (5). They then become a straight flush, and because both
    // ranks are ten or higher, a wild royal (2).
    if (flush && a2k) {
      rank = 4;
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

    if (rank > 6) {
      if (fullHouse) {
        rank = 6;
      }
    }

    if (rank > 9) {
      if (pair && (wild == 0)) {
        rank = 9; // three of a kind
      }

      if ((wild == 1) && (countPairs == 1)) {
        rank = 9;
      }

      if (wild == 2) {
        rank = 9;
      }
    }

    // Four deuces always score 1. This replaces the five of a kind or straight flush that the lone
    // natural card produced above.
    if (rank != 0) {
      if (wild == 4) {
        rank = 1;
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
    // pair is the first rank counted twice, pair2 a different one, and pair3 a rank counted three
    // or four times. The value -1 means none, and markRank never matches it.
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

    if ((rank == 0) || (rank == 2) || (rank == 8) || (rank == 7) || (rank == 6) || (rank == 4)
        || (rank == 3)) {
      markAll(hold);
    } else if ((rank == 5) || (rank == 9)) {
      markRank(cardArray, pair3, hold);
      markRank(cardArray, pair, hold);
    } else {
      markRank(cardArray, pair, hold);
      markRank(cardArray, pair2, hold);
    }

    // always hold the deuces
    for (int i = 0; i < hold.length; i++) {
      if (cardArray[i] % 13 == 0) {
        hold[i] = 1;
      }
    }

    return hold;
  }

  @Override
  public final int getWildRank() {
    return 0;
  }

}
