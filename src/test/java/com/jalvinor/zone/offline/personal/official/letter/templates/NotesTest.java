/*
 * Robolectric tests of the Notes screen and DatabaseHelper's notes table, comparing the list shown
 * with the rows stored after each action. shown reads each row's text through Lists.row, which
 * lays the list out before each read; stored reads column 1 of getAllData; write types into
 * notesDialog and presses save. The tests add, cancel, edit, delete and copy notes, filter by a
 * case-insensitive substring, and query an empty table.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.jalvinor.zone.offline.personal.official.letter.templates.Lists.row;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvinor.zone.offline.personal.official.letter.templates.DataBase.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    private static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Lists.row lays the list out at 4000 pixels tall before each read, so every row of
            // these short lists has a bound view.
            texts.add(((TextView) row(list, i).findViewById(R.id.notes_text_view)).getText().toString());
        }
        return texts;
    }

    private static List<String> stored(Context context) {
        List<String> texts = new ArrayList<>();
        Cursor cursor = new DatabaseHelper(context).getAllData();
        while (cursor.moveToNext()) {
            // Column 1 is the note text the tests compare; the expected lists assume getAllData
            // returns rows in insertion order.
            texts.add(cursor.getString(1));
        }
        cursor.close();
        return texts;
    }

    private static void write(Notes notes, String text) {
        ((EditText) notes.notesDialog.findViewById(R.id.note_edit_text)).setText(text);
        notes.notesDialog.findViewById(R.id.save_btn).performClick();
    }

    @Test
    public void notesAreAddedEditedDeletedAndCopied() {
        Notes notes = Robolectric.setupActivity(Notes.class);
        RecyclerView list = notes.findViewById(R.id.notes_recycler_view);
        // Robolectric gives each test a fresh app state, so the table starts empty.
        assertEquals(0, list.getAdapter().getItemCount());

        notes.findViewById(R.id.addButton).performClick();
        // Cancel must close the dialog and store nothing; the lists checked later show no extra
        // row.
        notes.notesDialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(notes.notesDialog.isShowing());
        for (String text : new String[]{"first", "second", "third"}) {
            notes.findViewById(R.id.addButton).performClick();
            write(notes, text);
        }
        assertEquals(Arrays.asList("first", "second", "third"), shown(list));
        assertEquals(Arrays.asList("first", "second", "third"), stored(notes));

        for (String text : new String[]{"edited once", "edited twice"}) {
            // Editing row 0 twice checks that the second edit updates the same stored row instead
            // of adding one.
            row(list, 0).findViewById(R.id.edit_note_card).performClick();
            write(notes, text);
        }
        assertEquals(Arrays.asList("edited twice", "second", "third"), shown(list));
        assertEquals(Arrays.asList("edited twice", "second", "third"), stored(notes));

        // Two deletes at position 0: the first removes edited twice, the second removes second,
        // which has moved up into position 0.
        row(list, 0).findViewById(R.id.delete_note_card).performClick();
        row(list, 0).findViewById(R.id.delete_note_card).performClick();
        assertEquals(Arrays.asList("third"), shown(list));
        assertEquals(Arrays.asList("third"), stored(notes));

        // Copy puts the note's text under the key copy in the MyPref preferences.
        row(list, 0).findViewById(R.id.copycard).performClick();
        assertEquals("third", notes.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("copy", null));

        // after the deletes, an edit still changes the row tapped
        row(list, 0).findViewById(R.id.edit_note_card).performClick();
        write(notes, "third, edited");
        assertEquals(Arrays.asList("third, edited"), shown(list));
        assertEquals(Arrays.asList("third, edited"), stored(notes));
    }

    private static void filter(RecyclerView list, String query, int expectedRows) throws InterruptedException {
        ((Filterable) list.getAdapter()).getFilter().filter(query);
        assertEquals(expectedRows, Lists.filtered(list, expectedRows));
    }

    @Test
    public void theFilterKeepsMatchingNotes() throws InterruptedException {
        // The notes are inserted before Notes starts, so they are already in the table when the
        // screen reads it.
        DatabaseHelper db = new DatabaseHelper(Robolectric.setupActivity(MainActivity.class));
        for (String text : new String[]{"Apple pie", "banana", "apple juice"}) {
            db.insertData(text);
        }
        Notes notes = Robolectric.setupActivity(Notes.class);
        RecyclerView list = notes.findViewById(R.id.notes_recycler_view);
        filter(list, "APPLE", 2);
        assertEquals(Arrays.asList("Apple pie", "apple juice"), shown(list));
        // The delete hits the filtered row 0, Apple pie; clearing the filter then shows banana and
        // apple juice, proving the delete reached the right note in the full list.
        row(list, 0).findViewById(R.id.delete_note_card).performClick();
        filter(list, "", 2);
        assertEquals(Arrays.asList("banana", "apple juice"), shown(list));
    }

    @Test
    public void theDatabaseAnswersOnAnEmptyNotesTableAndStoresCustomValues() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // getLastId must answer 0 when no note exists yet rather than fail.
        assertEquals(0, db.getLastId());
        // insertDataOfCustom reports true once the value is stored.
        assertTrue(db.insertDataOfCustom("value"));
    }
}
