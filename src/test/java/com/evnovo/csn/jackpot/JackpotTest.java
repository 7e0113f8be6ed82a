/*
 * Seeds the preferences with pool values and a save time 3 s in the past, launches, and checks
 * that each pool grew by the time away divided by its interval. It also checks that the save time
 * and pools are written again. The second test watches JPView's refresher thread: it must end when
 * the view gets a new size and after the activity is destroyed.
 */
package com.evnovo.csn.jackpot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.evnovo.csn.R;
import com.evnovo.csn.StartActivity;
import com.evnovo.csn.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JackpotTest {

    @Test
    public void poolsAreRestoredGrownByTheTimeAwayAndSavedAgain() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        long last = System.currentTimeMillis() - 3000;
        // commit writes at once, so the launch below reads these values.
        prefs.edit().putLong("KEY_LTS", last)
                .putInt("KEY_JP_1", 30000).putInt("KEY_JP_2", 4000).putInt("KEY_JP_3", 50000).commit();

        // The time away is bracketed by measuring before and after the launch.
        long from = System.currentTimeMillis() - last;
        StartActivity activity = TestApp.launch();
        long to = System.currentTimeMillis() - last;
        JackpotPool[] pools = activity.controller.jackpot.pools;
        // Time away grows each pool by one for each of its intervals; the ticker may add one more.
        assertGrown(pools[0].value, 30000, from, to, 1200);
        assertGrown(pools[1].value, 4000, from, to, 1500);
        assertGrown(pools[2].value, 50000, from, to, 3000);

        long before = System.currentTimeMillis();
        // A new save time at or after before shows that the pools were saved again within 3 s.
        TestApp.waitUntil(() -> prefs.getLong("KEY_LTS", 0) >= before, 3000);
        // The first pool was restored to at least 30000 + 3000 / 1200 = 30002, and that value is
        // saved.
        assertTrue(prefs.getInt("KEY_JP_1", 0) >= 30002);
        activity.finish();
    }

    @Test
    public void theBarsRefresherEndsOnANewSizeAndWithTheActivityAlsoAfterItsFirstTenSeconds() throws Exception {
        ActivityController<StartActivity> started = Robolectric.buildActivity(StartActivity.class).setup();
        LinearLayout bar = started.get().findViewById(R.id.ll_jp);
        JPView view = (JPView) bar.getChildAt(0);
        // The refresher starts after the launch, so the test polls for it.
        TestApp.waitUntil(() -> view.refresher != null, 3000);
        JackpotRefresher first = view.refresher;
        // Sleeping past 10 s puts the first refresher beyond its first ten seconds.
        Thread.sleep(10500);

        // Widening the view by 10 must end the old refresher within 1 s and start a new one.
        view.layout(0, 0, view.getWidth() + 10, view.getHeight());
        first.join(1000);
        assertFalse(first.isAlive());
        JackpotRefresher second = view.refresher;
        assertTrue(second.isAlive());

        // Taking the activity down to destroy must end the second refresher too.
        started.pause().stop().destroy();
        second.join(1000);
        assertFalse(second.isAlive());
    }

    private static void assertGrown(int value, int saved, long from, long to, int interval) {
        // With 3000 to 3050 ms away and an interval of 1200, the value must lie between saved + 2
        // and saved + 2 + 1.
        assertTrue(value + " from " + saved, value >= saved + from / interval && value <= saved + to / interval + 1);
    }
}
