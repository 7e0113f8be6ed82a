/*
 * A plain mutable holder: every screen reads and writes amount directly, with no checks.
 */
package com.evnovo.sm;

/**
 * The player's credit balance, shared by every screen through SlotController.
 */
public final class Credits {
    public int amount;
}
