/*
 * Plays Tens or Better by reusing the JacksOrBetter evaluation with tens as the lowest paying
 * pair, plus its own pay table and hand names.
 */
package com.evnovo.csn.poker;

/**
 * Holding Strategy for Tens-or-better Video Poker.
 * 
 */
public final class TensOrBetter extends JacksOrBetter {

  int[] payTable3 = {800, 50, 25, 6, 5, 4, 3, 2, 1};

  String[] handNames3 =
      {"ROYAL FLUSH", "STRAIGHT FLUSH", "FOUR OF A KIND", "FULL HOUSE", "FLUSH", "STRAIGHT",
          "THREE OF A KIND", "TWO PAIRS", "TENS OR BETTER"};

  public TensOrBetter(int variant) {
    super(variant);
  }

  @Override
  public final int getPayout(int rank) {
    return payTable3[rank];
  }

  @Override
  public final int evaluate(int[] cardArray, int wild) {
    // 8 is the ten's rank index, so a single pair of tens now scores 8.
    return evaluateWild(cardArray, wild, 8);
  }

  @Override
  public final String getHandName(int rank) {
    return handNames3[rank];
  }

}
