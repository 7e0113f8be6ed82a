/*
 * Expands a weight table into a strip in which each symbol appears as many times as its weight, in
 * ascending symbol order.
 */
package com.evnovo.sm;

/**
 * Turns a game's reel weights into a reel strip.
 */
public final class ReelUtil {

    /**
     * weights[i] is how often symbol i stands on the strip; {2, 0, 1} gives {0, 0, 2}.
     */
    public static int[] toStrip(int[] weights) {
        int length = 0;
        for (int weight : weights) {
            length += weight;
        }

        // The length is the sum of the weights: {3, 1} gives a strip of 4, {0, 0, 0, 1}. Symbols
        // are grouped, not interleaved, and weights that are all zero give an empty strip.
        int[] strip = new int[length];
        int position = 0;
        for (int symbol = 0; symbol < weights.length; symbol++) {
            for (int i = 0; i < weights[symbol]; i++) {
                strip[position++] = symbol;
            }
        }
        return strip;
    }
}
