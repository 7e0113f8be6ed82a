/*
 * Resolves the app's launcher activity from the package manager instead of naming a class. It
 * brings that activity up under Robolectric and runs the pending main-thread work. It then prints
 * the credit label and one line per lobby row, with each cell's name padded into a column.
 */
package com.evnovo.csn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): Robolectric, as host, launches the manifest's launcher activity with its
 * application, lets the lobby come up and prints what it shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyLauncher {

    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evnovo.csn");
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup takes the activity through its lifecycle up to resumed and visible.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs the work posted to the main looper, so the lobby is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println(((TextView) activity.findViewById(R.id.lbl_credit)).getText());
        // The first child of ll_apps holds the rows, each row holds cells, and a cell's second
        // child is its name.
        ViewGroup grid = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_apps)).getChildAt(0);
        for (int row = 0; row < grid.getChildCount(); row++) {
            StringBuilder line = new StringBuilder();
            ViewGroup cells = (ViewGroup) grid.getChildAt(row);
            for (int col = 0; col < cells.getChildCount(); col++) {
                ViewGroup cell = (ViewGroup) cells.getChildAt(col);
                // A cell with only one child prints as a blank column.
                String name = cell.getChildCount() > 1 ? ((TextView) cell.getChildAt(1)).getText().toString() : "";
                // Each name is left-aligned in 30 characters.
                line.append(String.format("| %-30s", name));
            }
            System.out.println(line);
        }
    }
}
