/*
 * Scores Jacks or Better hands and chooses holds, and serves as the base that the two other
 * pair-paying variants extend. evaluateWild counts ranks into rankCounts and returns an index into
 * payTable and handNames, or 100 for no pay; its pairRank argument sets the lowest paying pair.
 * chooseHold must follow evaluate on the same hand. It reads rankCounts for pair ranks and passes
 * them to the overridable holdCards, which fills hold. getHold returns null here and in every
 * subclass.
 */
package com.evnovo.csn.poker;

/**
 * Holding strategy for Jacks-or-better poker.
 * 
 */
public class JacksOrBetter extends PokerVariant {

  public int[] hold;
  int[] payTable = {800, 50, 25, 9, 6, 4, 3, 2, 1};

  String[] handNames =
      {"ROYAL FLUSH", "STRAIGHT FLUSH", "FOUR OF KIND", "FULL HOUSE", "FLUSH", "STRAIGHT",
          "THREE OF KIND", "TWO PAIRS", "JACKS OR BETTER"};

  /**
   * Filled by evaluateWild and read by chooseHold. Subclasses share this array.
   */
  int[] rankCounts = new int[13];

  public JacksOrBetter(int variant) {
    super(variant);
  }

  @Override
  public final int deckSize() {
    return 52;
  }

  @Override
  public int getPayout(int rank) {
    return payTable[rank];
  }

  /**
   * Generic JoB hand evaluation
   */
  @Override
  public int evaluate(int[] cardArray, int wild) {
    return evaluateWild(cardArray, wild, 9);

  }

  /**
   * pairRank is the rank index of the lowest paying single pair; evaluate passes 9, the jack.
   */
  public final int evaluateWild(int[] cardArray, int wild, int pairRank) {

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
      if (rankCounts[r] + wild == 4) {
        rank = 2; // four of a kind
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

    boolean a2k = false;
    if (nonRepeat) {
      // Five distinct ranks spanning less than five form a straight. Otherwise an ace with every
      // other rank below the 6 (index 4) is the ace-low straight; for example, A, 2, 3, 4, 5 has
      // maxBelowAce 3.
      if ((max - min) < 5) {
        a2k = true;
        if (rank > 5) {
          rank = 5;
        }
      } else if ((max == 12) && (maxBelowAce < 4)) {
        a2k = true;
        if (rank > 5) {
          rank = 5;
        }
      }
    }

    boolean flush = false;
    if ((minAll / 13 == maxAll / 13) && (maxAll - minAll < 13)) {
      flush = true;
      if (rank > 4) {
        rank = 4;
      }
    }

    if ((flush && a2k)) {
      rank = 1;
      if ((min >= 8) && (max <= 12) && (wild == 0)) {
        rank = 0;
      }
    }

    boolean fullHouse = false;
    // With no wild, a full house is a rank counted three times plus a second rank counted twice.
    // With one wild, two pairs also qualify; trips plus a wild already scored four of a kind.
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

    if (rank > 3) {
      if (fullHouse) {
        rank = 3;
      }
    }

    if (rank > 6) {
      if (pair && (wild == 0)) {
        rank = 6; // three of a kind
      }

      if ((wild == 1) && (countPairs == 1)) {
        rank = 6;
      }

      if (wild == 2) {
        rank = 6;
      }
    }

    if (rank > 7) {
      if ((countPairs == 2)) {
        rank = 7;
      }

      // resultPair is the last rank to reach a count of 2, so with one pair it is that pair's
      // rank. For example, Q, Q, 3, 6, 8 gives 10, which is at least 9, so the rank is 8.
      if ((countPairs == 1) && (resultPair >= pairRank)) {
        rank = 8;
      }
    }

    return rank;

  }

  public static void markJokers(int[] cardArray, int[] hold) {
    for (int i = 0; i < hold.length; i++) {
      if (cardArray[i] > 51) {
        hold[i] = 1;
      }
    }
  }

  public void holdCards(int[] cardArray,int rank,int pair3, int pair, int pair2) {
    hold = new int[5];

      System.out.println("getHold, JOB");

      // Made hands keep all five cards. Quads and trips keep pair3 plus any pair, and two pairs
      // keep both. Anything else keeps its one pair, even below jacks, or nothing.
      if ((rank == 0) || (rank == 5) || (rank == 4) || (rank == 3) || (rank == 1)) {
        markAll(hold);
      } else if ((rank == 2) || (rank == 6)) {
        markRank(cardArray, pair3, hold);
        markRank(cardArray, pair, hold);
      } else if (rank == 7) {
        markRank(cardArray, pair, hold);
        markRank(cardArray, pair2, hold);
      } else {
        markRank(cardArray, pair, hold);
      }

    markJokers(cardArray, hold);
  }

  @Override
  public String getHandName(int rank) {
    return handNames[rank];
  }

  @Override
  public final int[] getHold() {
    return null;
  }

  /**
   * Finds the ranks of the pairs and of three or four of a kind, then chooses the cards to hold
   * for the given hand rank.
   */
  @Override
  public final int[] chooseHold(int[] cardArray, int rank) {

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
          // The second card of the first pair fails this check, so only a different rank counted
          // twice becomes pair2.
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

    holdCards(cardArray, rank, pair3, pair, pair2);

    return hold;
  }

  @Override
  public final int getWildRank() {
    return -1;
  }

}
