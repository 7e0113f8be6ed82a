/*
 * Checks how the PokerVariant games built by create(0) to create(3) rank hands, what they pay and
 * which cards they suggest holding. hand turns card names into deck indices, and rank counts the
 * variant's wild cards and passes both to evaluate. Each assertion compares the rank index that
 * evaluate returns: 0 is the best hand, higher indices rank lower, and 100 means the hand pays
 * nothing. chooseHold takes a hand with the rank evaluate gave it and returns 1 for each card to
 * keep and 0 for each to draw.
 */
package com.evnovo.csn.poker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The hands of each video poker variant, as DealListener evaluates them.
 */
public class PokerRulesTest {

    /**
     * Each card is looked up by name in PokerVariant.cardIndex, except "JK", which becomes index
     * 52; only the 53-card deck of variant 3 includes that index.
     */
    private static int[] hand(String... cards) {
        int[] hand = new int[cards.length];
        for (int i = 0; i < cards.length; i++) {
            hand[i] = "JK".equals(cards[i]) ? 52 : PokerVariant.cardIndex.get(cards[i]);
        }
        return hand;
    }

    /**
     * The wild count comes from the variant's own wild rank rather than being passed by hand, so
     * the same cards count differently in each variant.
     */
    private static int rank(PokerVariant game, String... cards) {
        int[] hand = hand(cards);
        return game.evaluate(hand, PokerVariant.countMatching(hand, game.getWildRank()));
    }

    @Test
    public void jacksOrBetterAndTensOrBetterHands() {
        PokerVariant jacks = PokerVariant.create(0);
        assertEquals(0, rank(jacks, "10H", "JH", "QH", "KH", "AH"));
        assertEquals(1, rank(jacks, "5S", "6S", "7S", "8S", "9S"));
        assertEquals(2, rank(jacks, "9C", "9D", "9H", "9S", "2C"));
        assertEquals(3, rank(jacks, "9C", "9D", "9H", "4S", "4C"));
        assertEquals(4, rank(jacks, "2D", "7D", "9D", "JD", "KD"));
        assertEquals(5, rank(jacks, "AC", "2D", "3H", "4S", "5C"));
        assertEquals(6, rank(jacks, "7C", "7D", "7H", "2S", "KC"));
        assertEquals(7, rank(jacks, "7C", "7D", "3H", "3S", "KC"));
        assertEquals(8, rank(jacks, "JC", "JD", "3H", "5S", "KC"));
        // A pair of tens ranks 100 here but 8 in variant 2, which also gives index 8 a payout of 1
        // and its own name.
        assertEquals(100, rank(jacks, "10C", "10D", "3H", "5S", "KC"));
        assertEquals(800, jacks.getPayout(0));

        PokerVariant tens = PokerVariant.create(2);
        assertEquals(8, rank(tens, "10C", "10D", "3H", "5S", "KC"));
        assertEquals(1, tens.getPayout(8));
        assertEquals("TENS OR BETTER", tens.getHandName(8));
    }

    @Test
    public void deucesAreWild() {
        PokerVariant deuces = PokerVariant.create(1);
        assertEquals(0, rank(deuces, "10H", "JH", "QH", "KH", "AH"));
        assertEquals(1, rank(deuces, "2C", "2D", "2H", "2S", "9C"));
        assertEquals(2, rank(deuces, "10H", "JH", "2C", "KH", "AH"));
        assertEquals(3, rank(deuces, "9C", "9D", "9H", "2S", "2C"));
        // With two deuces the pair of nines ranks 5, with one deuce it ranks 9, and with none it
        // pays nothing, so each wild card lifts the same pair.
        assertEquals(5, rank(deuces, "9C", "9D", "2H", "4S", "2C"));
        assertEquals(6, rank(deuces, "9C", "9D", "4H", "4S", "2C"));
        assertEquals(8, rank(deuces, "5C", "7D", "8H", "2S", "2C"));
        assertEquals(9, rank(deuces, "9C", "9D", "2H", "4S", "KC"));
        assertEquals(100, rank(deuces, "9C", "9D", "3H", "4S", "KC"));
    }

    @Test
    public void theJokerIsWildInJokerPoker() {
        PokerVariant joker = PokerVariant.create(3);
        assertEquals(53, joker.deckSize());
        assertEquals(0, rank(joker, "10S", "JS", "QS", "KS", "AS"));
        assertEquals(1, rank(joker, "AC", "AD", "AH", "AS", "JK"));
        assertEquals(2, rank(joker, "10S", "JS", "QS", "JK", "AS"));
        assertEquals(8, rank(joker, "KC", "KD", "3H", "5S", "JK"));
        assertEquals(10, rank(joker, "KC", "7D", "3H", "5S", "JK"));
        // A natural pair of kings ranks 10, the same as a lone king with the joker, while a pair
        // of queens pays nothing.
        assertEquals(10, rank(joker, "KC", "KD", "3H", "5S", "8C"));
        assertEquals(100, rank(joker, "QC", "QD", "3H", "5S", "8C"));
    }

    @Test
    public void theSuggestedHoldKeepsWhatPays() {
        PokerVariant jacks = PokerVariant.create(0);
        int[] pair = hand("JC", "3D", "JH", "5S", "KC");
        // The wild count is passed as a literal here, so it must match the cards: 0 for plain
        // hands, 2 deuces below and 1 joker.
        assertArrayEquals(new int[]{1, 0, 1, 0, 0}, jacks.chooseHold(pair, jacks.evaluate(pair, 0)));
        int[] straight = hand("9C", "10D", "JH", "QS", "KC");
        assertArrayEquals(new int[]{1, 1, 1, 1, 1}, jacks.chooseHold(straight, jacks.evaluate(straight, 0)));

        PokerVariant deuces = PokerVariant.create(1);
        int[] wild = hand("2C", "9D", "JH", "5S", "2H");
        assertArrayEquals(new int[]{1, 0, 0, 0, 1}, deuces.chooseHold(wild, deuces.evaluate(wild, 2)));

        PokerVariant joker = PokerVariant.create(3);
        int[] high = hand("KC", "7D", "AH", "5S", "JK");
        // The king with the joker ranks 10, yet the hold keeps the ace and the joker, not the
        // king.
        assertArrayEquals(new int[]{0, 0, 1, 0, 1}, joker.chooseHold(high, joker.evaluate(high, 1)));
    }

    @Test
    public void anotherGamesHandBetweenEvaluateAndHoldChangesNothing() {
        // A second instance of the same variant evaluates another hand between evaluate and
        // chooseHold, and the first hold must still keep the nines, so nothing evaluate leaves for
        // chooseHold is shared between instances.
        for (int variant : new int[]{1, 3}) {
            PokerVariant game = PokerVariant.create(variant);
            int[] nines = hand("9C", "9D", "JH", "5S", "KC");
            int rank = game.evaluate(nines, 0);
            PokerVariant.create(variant).evaluate(hand("9H", "4D", "6C", "8S", "JS"), 0);
            assertArrayEquals(new int[]{1, 1, 0, 0, 0}, game.chooseHold(nines, rank));
        }
    }
}
