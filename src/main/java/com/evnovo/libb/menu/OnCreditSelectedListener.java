/*
 * Called at most once per MenuPanel, with 100, 200, 300, 500 or 1000.
 */
package com.evnovo.libb.menu;

/**
 * Gets the credit that the player picked on a MenuPanel.
 */
public interface OnCreditSelectedListener {
	void onCreditSelected(int credit);
}
