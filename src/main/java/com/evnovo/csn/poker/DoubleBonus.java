/*
 * Scores Double Bonus hands and chooses holds, using the rankCounts and hold fields and the final
 * chooseHold inherited from JacksOrBetter. evaluate splits four of a kind by rank into three
 * paying levels and returns an index into payTable2 and handNames2, or 100 for no pay. chooseHold
 * then passes the pair ranks it finds in those counts to the holdCards override here.
 */
package com.evnovo.csn.poker;

/**
 * Holding Strategy for Double Bonus Video Poker.
 * 
 */
public final class DoubleBonus extends JacksOrBetter {

  int[] payTable2 = {800, 50, 160, 80, 50, 10, 7, 5, 3, 1, 1};

  String[] handNames2 =
      {"ROYAL FLUSH", "STRAIGHT FLUSH", "FOUR ACES", "FOUR 2, 3 OR 4", "FOUR 5 TO K",
          "FULL HOUSE", "FLUSH", "STRAIGHT", "THREE OF A KIND", "TWO PAIRS", "JACKS OR BETTER"};

  public DoubleBonus(int variant) {
    super(variant);
  }

  @Override
  public final int getPayout(int rank) {
    return payTable2[rank];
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
    int resultPair = -1;

    rankCounts[cardArray[0] % 13] = 0;
    rankCounts[cardArray[1] % 13] = 0;
    rankCounts[cardArray[2] % 13] = 0;
    rankCounts[cardArray[3] % 13] = 0;
    rankCounts[cardArray[4] % 13] = 0;

    for (int j = 0; j < cardArray.length; j++) {
      int r = cardArray[j] % 13;

      rankCounts[r] += 1;
      // Rank indices 0 to 2 are the 2, 3 and 4, and 12 is the ace. So four aces score 2, four 3s
      // score 3 and four 5s score 4.
      if (rankCounts[r] + wild == 4) {
        if (r < 3) {
          rank = 3; // four 2-3-4
        } else if (r == 12) {
          rank = 2; // four aces
        } else {
          rank = 4; // four 5-K
        }
      }

      if (rankCounts[r] == 3) {
        pair = true;
      }

      if (rankCounts[r] == 2) {
        countPairs++;
        resultPair = r;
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

    boolean a2k =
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

    if ((flush && a2k)) {
      rank = 1;
      // A royal needs ten through ace (indices 8 to 12) and no wild card. With a wild card it
      // stays a straight flush (1).
      if ((min >= 8) && (max <= 12) && (wild == 0)) {
        rank = 0;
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

    // Two pairs score 9. A single pair scores 10 only when its rank is a jack (index 9) or higher.
    // For example, J, J, 4, 7, 9 gives resultPair 9 and rank 10.
    if (rank > 9) {
      if ((countPairs == 2)) {
        rank = 9; // two pairs
      }

      if ((countPairs == 1) && (resultPair >= 9)) {
        rank = 10; // jacks or better
      }
    }

    return rank;
  }

  @Override
  public final void holdCards(int[] cardArray,int rank,int pair3, int pair,int pair2) {
    hold = new int[5];

      // Writes a trace line to standard output on every call.
      System.out.println("getHold, doubl bonus");

      // Made hands keep all five cards. Quads and trips keep pair3 plus any pair, and two pairs
      // keep both pairs. Anything else, whether a paying jacks pair or a losing hand, keeps its
      // one pair, so a hand without a pair holds nothing.
      if ((rank == 0) || (rank == 7) || (rank == 6) || (rank == 5) || (rank == 1)) {
        markAll(hold);
      } else if ((rank == 2) || (rank == 3) || (rank == 4) || (rank == 8)) {
        markRank(cardArray, pair3, hold);
        markRank(cardArray, pair, hold);
      } else if (rank == 9) {
        markRank(cardArray, pair, hold);
        markRank(cardArray, pair2, hold);
      } else {
        markRank(cardArray, pair, hold);
      }

    markJokers(cardArray, hold);
  }

  @Override
  public final String getHandName(int rank) {
    return handNames2[rank];
  }

}
