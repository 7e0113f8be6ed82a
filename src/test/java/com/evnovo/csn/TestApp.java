/*
 * Test helpers that launch StartActivity and run its main looper. They find lobby cells by name,
 * tap or click them, and poll a condition while background threads post back. Cards lets a test
 * fix the values the game's Random returns.
 */
package com.evnovo.csn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * Drives the app the way a user does: launch, click a lobby cell, wait for the background
 * threads while the main looper runs what they post.
 */
public final class TestApp {

    /**
     * Draws the given numbers in order, whatever the bound: the cards a game deals or turns up,
     * or the slot a wheel spin ends on.
     */
    public static final class Cards extends Random {
        /**
         * The values are returned in order, one per nextInt(bound) call; asking for more than were
         * given throws ArrayIndexOutOfBoundsException.
         */
        final int[] cards;
        int next;

        public Cards(int... cards) {
            this.cards = cards;
        }

        @Override
        public int nextInt(int bound) {
            // bound is ignored, so each value must already suit the call it answers. Random
            // methods that are not overridden still draw random values.
            return cards[next++];
        }
    }

    public static StartActivity launch() {
        // Builds StartActivity directly and takes it through setup, then runs what it posted.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs every main-looper task that is due now, including tasks posted by background
        // threads so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The looper is run before the first check and after every 20 ms sleep, so work posted by
     * other threads lands. The test fails once the deadline passes with the condition still false,
     * and an interrupt also becomes an AssertionError.
     */
    public static void waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /**
     * Dispatches one touch event at the point, in the view's own coordinates.
     */
    public static void touch(View view, float x, float y, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, so an ACTION_DOWN and an ACTION_UP sent back to
        // back make a tap. The meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Draws the view as the screen would.
     */
    public static Canvas draw(View view) {
        // The view must already be laid out, because createBitmap rejects a width or height of 0.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return canvas;
    }

    /**
     * The lobby cell that shows the name.
     */
    public static View cell(StartActivity activity, String name) {
        ViewGroup grid = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_apps)).getChildAt(0);
        for (int row = 0; row < grid.getChildCount(); row++) {
            ViewGroup cells = (ViewGroup) grid.getChildAt(row);
            for (int col = 0; col < cells.getChildCount(); col++) {
                ViewGroup cell = (ViewGroup) cells.getChildAt(col);
                // Only cells with a name child are matched, and the match is exact.
                if (cell.getChildCount() > 1 && name.equals(((TextView) cell.getChildAt(1)).getText().toString())) {
                    return cell;
                }
            }
        }
        throw new AssertionError("no cell " + name);
    }

    /**
     * Clicks the game in the lobby and waits until its screen shows and is laid out.
     */
    public static void open(StartActivity activity, String name) {
        // performClick bypasses touch dispatch; aTouchOnTheLastRowScrolledIntoViewOpensItsGame
        // covers the touch path.
        cell(activity, name).performClick();
        // The screen must be set, attached to a parent and laid out with a width above 0.
        waitUntil(() -> activity.screen != null && activity.screen.getView().getParent() != null
                && activity.screen.getView().getWidth() > 0, 10000);
    }
}
