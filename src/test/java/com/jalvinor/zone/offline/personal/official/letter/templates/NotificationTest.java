/*
 * Robolectric tests of selection mode on the Notification screen, over rows inserted with
 * insertNotifiData before the screen starts. A long click shows every row's check box and the
 * select-all box; the delete button asks through deltetDialog, and only yes removes the checked
 * rows from both the table and the list and leaves selection mode. Back first leaves selection
 * mode and only then finishes. The second test checks that a check follows its model in mItemList
 * rather than a recycled view while the list scrolls.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import static com.jalvinor.zone.offline.personal.official.letter.templates.Lists.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvinor.zone.offline.personal.official.letter.templates.DataBase.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private static List<String> storedTitles(DatabaseHelper db) {
        List<String> titles = new ArrayList<>();
        // Column 1 is the title; the expected lists assume rows come back in insertion order.
        Cursor cursor = db.getAllDataNotification();
        while (cursor.moveToNext()) {
            titles.add(cursor.getString(1));
        }
        cursor.close();
        return titles;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void checkedNotificationsAreDeletedAfterTheQuestion() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        for (String title : new String[]{"One", "Two", "Three"}) {
            db.insertNotifiData(title, "about " + title, "01-12-2026", "08:00 AM");
        }
        Notification screen = Robolectric.setupActivity(Notification.class);
        RecyclerView list = screen.findViewById(R.id.notification_recyclerview);
        View selectAll = screen.findViewById(R.id.selected_image);
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // textNumber shows the 1-based position: rows 0, 1 and 2 show 1, 2 and 3.
            assertEquals(String.valueOf(i + 1), text(list, i, R.id.textNumber));
        }
        assertEquals("Two", text(list, 1, R.id.title));
        // Outside selection mode the row check boxes and the select-all box are hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.cehck_box).getVisibility());
        assertEquals(View.GONE, selectAll.getVisibility());

        // A long click on any row, here the second, turns on selection for all rows.
        row(list, 1).findViewById(R.id.notificationLayout).performLongClick();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.cehck_box).getVisibility());
        assertEquals(View.VISIBLE, selectAll.getVisibility());
        ((CheckBox) row(list, 0).findViewById(R.id.cehck_box)).setChecked(true);
        ((CheckBox) row(list, 2).findViewById(R.id.cehck_box)).setChecked(true);

        screen.findViewById(R.id.delete_image).performClick();
        assertTrue(screen.deltetDialog.isShowing());
        // No closes the question and deletes nothing; the check marks stay set, and the second
        // delete below relies on them.
        screen.deltetDialog.findViewById(R.id.noButton).performClick();
        assertEquals(Arrays.asList("One", "Two", "Three"), storedTitles(db));

        screen.findViewById(R.id.delete_image).performClick();
        screen.deltetDialog.findViewById(R.id.yesButton).performClick();
        // Only the checked One and Three go; Two was long-clicked but never checked, so a long
        // click does not select its own row.
        assertEquals(Arrays.asList("Two"), storedTitles(db));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Two", text(list, 0, R.id.title));
        // A finished delete also hides the select-all box, ending selection mode.
        assertEquals(View.GONE, selectAll.getVisibility());

        // select all, then back leaves selection mode before it closes the screen
        row(list, 0).findViewById(R.id.notificationLayout).performLongClick();
        ((CheckBox) selectAll).setChecked(true);
        // Checking select-all must check the box of every row shown.
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.cehck_box)).isChecked());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.cehck_box).getVisibility());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    private static CheckBox shownBox(RecyclerView list, int position) {
        // idleFor lets the main looper run pending layout and binding for 100 ms before the view
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cehck_box);
    }

    // a row's view is bound again to another row while scrolling
    @Test
    public void checksStayWithTheirRowsWhileScrolling() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Thirty rows give the scrolling below room to move, so holders get bound to other
        // positions.
        for (int i = 1; i <= 30; i++) {
            db.insertNotifiData("Letter " + i, "about it", "01-12-2026", "08:00 AM");
        }
        Notification screen = Robolectric.setupActivity(Notification.class);
        RecyclerView list = screen.findViewById(R.id.notification_recyclerview);
        shownBox(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shownBox(list, 0).setChecked(true);
        // Forty steps of 50 pixels move 2000 pixels down; the loop below moves the same distance
        // back to the top.
        for (int step = 0; step < 40; step++) {
            list.scrollBy(0, 50);
        }
        for (int step = 0; step < 40; step++) {
            list.scrollBy(0, -50);
        }
        // After scrolling back, row 0's box and its model are both checked and all 29 others stay
        // unchecked, so no check leaked onto a reused view.
        assertTrue(shownBox(list, 0).isChecked());
        assertTrue(screen.mItemList.get(0).isCheck());
        for (int i = 1; i < 30; i++) {
            assertFalse(screen.mItemList.get(i).isCheck());
        }
    }
}
