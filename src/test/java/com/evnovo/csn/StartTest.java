/*
 * Tests of the lobby. One reads the credit label and the grid names in row order. One scrolls to
 * the last row and taps a cell through the window's touch dispatch until its game screen is
 * attached. One checks that the fixed ids in the libb classes equal the generated R values
 * wherever the names match.
 */
package com.evnovo.csn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnovo.csn.game.GameView;
import com.evnovo.libb.DrawableIds;
import com.evnovo.libb.LayoutIds;
import com.evnovo.libb.RawIds;
import com.evnovo.libb.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void lobbyShowsTheGamesInGridOrderWithTheStartingCredit() {
        StartActivity activity = TestApp.launch();

        // A fresh launch shows the starting credit of 200.
        assertEquals("CREDIT: 200", ((TextView) activity.findViewById(R.id.lbl_credit)).getText().toString());

        List<String> names = new ArrayList<>();
        ViewGroup grid = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_apps)).getChildAt(0);
        for (int row = 0; row < grid.getChildCount(); row++) {
            ViewGroup cells = (ViewGroup) grid.getChildAt(row);
            for (int col = 0; col < cells.getChildCount(); col++) {
                ViewGroup cell = (ViewGroup) cells.getChildAt(col);
                // Cells with one child have no name and are skipped. Cells with a blank name are
                // still listed but need no icon.
                if (cell.getChildCount() > 1) {
                    CharSequence name = ((TextView) cell.getChildAt(1)).getText();
                    names.add(name.toString());
                    if (name.length() > 0) {
                        assertNotNull(name + " has an icon", ((ImageView) cell.getChildAt(0)).getDrawable());
                    }
                }
            }
        }
        // There are 18 entries, in the order of rows and then cells; the two empty strings are
        // blank cells.
        assertEquals(Arrays.asList("Double Diamond", "Triple Diamond", "Five Times Pay",
                "Super Times Pay", "Double Diamond Deluxe", "Double Triple",
                "Wheel Of Fortune Slot Machine", "Red White Blue 777", "Fruit Slot",
                "Triple Seven", "Cherry Red", "Wild Scatter",
                "Pharaoh Slot Machine", "", "",
                "Jacks Or Better", "Deuces Wild", "Joker Poker"), names);
    }

    @Test
    public void aTouchOnTheLastRowScrolledIntoViewOpensItsGame() {
        StartActivity activity = TestApp.launch();
        View cell = TestApp.cell(activity, "Joker Poker");
        // immediate = true scrolls at once, so the idle below only has to finish the layout.
        cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true);
        TestApp.idle();
        // A height above 0 shows that the cell was laid out, so its centre is a real point.
        assertTrue(cell.getHeight() > 0);

        int[] at = new int[2];
        cell.getLocationInWindow(at);
        float x = at[0] + cell.getWidth() / 2f;
        // The tap point is the centre of the cell in window coordinates, which is what the decor
        // view expects.
        float y = at[1] + cell.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        // The tap goes through the whole view tree, as a finger would, rather than through
        // performClick.
        TestApp.touch(window, x, y, MotionEvent.ACTION_DOWN);
        TestApp.touch(window, x, y, MotionEvent.ACTION_UP);
        // Opening the game finishes through posted work, so the test polls for up to 10 s until
        // the screen is a GameView attached to a parent.
        TestApp.waitUntil(() -> activity.screen instanceof GameView && activity.screen.getView().getParent() != null, 10000);
    }

    @Test
    public void theLibraryIdsAreTheGeneratedOnes() throws Exception {
        check(DrawableIds.class, R.drawable.class);
        check(LayoutIds.class, R.layout.class);
        check(RawIds.class, R.raw.class);
        check(ViewIds.class, R.id.class);
    }

    private static void check(Class<?> fixed, Class<?> generated) throws Exception {
        // getFields returns only public fields; getInt(null) reads them as static ints.
        for (Field field : fixed.getFields()) {
            Field twin;
            try {
                twin = generated.getField(field.getName());
            } catch (NoSuchFieldException absent) {
                // Names with no generated twin are skipped, so only the shared names are compared.
                continue;
            }
            assertEquals(field.getName(), field.getInt(null), twin.getInt(null));
        }
    }
}
