/*
 * Robolectric tests of browsing templates: searching the category list, listing one category's
 * letters, and opening a blank plain letter from two buttons. Each test clicks views and checks
 * the component and extras of the next started activity.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.jalvinor.zone.offline.personal.official.letter.templates.Lists.row;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    private static void search(SearchView searchView, String query, RecyclerView list, int expectedRows) throws InterruptedException {
        // The query is set without submitting, so only the text-change path filters.
        // Lists.filtered is given the expected count and must return that same count.
        searchView.setQuery(query, false);
        assertEquals(expectedRows, Lists.filtered(list, expectedRows));
    }

    @Test
    public void categoriesAreSearchedAndOpenTheirLetters() throws InterruptedException {
        Views_Templates screen = Robolectric.setupActivity(Views_Templates.class);
        RecyclerView list = screen.findViewById(R.id.Category_recycleView);
        SearchView searchView = screen.findViewById(R.id.searchView);
        View plainCard = screen.findViewById(R.id.plain_text_Card);
        assertEquals(34, list.getAdapter().getItemCount());
        // Idling the main looper for 100 ms lets layout run, so the list has a height and child
        // rows before row 0 is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("the window shows rows", list.getHeight() > 0 && list.getChildCount() > 0);
        assertEquals("Acceptance Letters", ((TextView) row(list, 0).findViewById(R.id.letter_name_text)).getText().toString());

        // Searching "leave" leaves one row and hides the plain card. That row sits at position 0
        // of the filtered list, yet it must still send position 22 and the name Leave Letters.
        search(searchView, "leave", list, 1);
        assertEquals(View.INVISIBLE, plainCard.getVisibility());
        row(list, 0).findViewById(R.id.adaptor_layout_card).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Nested_letters.class.getName(), intent.getComponent().getClassName());
        assertEquals(22, intent.getIntExtra("position", -1));
        assertEquals("Leave Letters", intent.getStringExtra("name"));

        // An empty query restores all 34 categories and shows the plain card again.
        search(searchView, "", list, 34);
        assertEquals(View.VISIBLE, plainCard.getVisibility());
    }

    @Test
    public void aCategoryListsItsLettersAndOpensOne() {
        // The intent is built by hand with the extras a category click sends, so Nested_letters is
        // tested on its own. The title comes from "name", and the three rows follow a fixed order,
        // with the lower-case "casual" included.
        Intent intent = new Intent().putExtra("position", 22).putExtra("name", "Leave Letters");
        Nested_letters screen = Robolectric.buildActivity(Nested_letters.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.nested_recyclerview);
        assertEquals("Leave Letters", screen.getSupportActionBar().getTitle());
        assertEquals(3, list.getAdapter().getItemCount());
        String[] titles = {"Sick Leave Letter", "Medical Leave Letter", "casual Leave Letter"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) row(list, i).findViewById(R.id.letter_name_text)).getText().toString());
        }
        // Tapping the second letter opens Letter_page with that letter's name.
        row(list, 1).findViewById(R.id.adaptor_layout_card).performClick();
        Intent letter = shadowOf(screen).getNextStartedActivity();
        assertEquals(Letter_page.class.getName(), letter.getComponent().getClassName());
        assertEquals("Medical Leave Letter", letter.getStringExtra("name"));
    }

    @Test
    public void addButtonAndPlainCardOpenAnEmptyPlainLetter() {
        Views_Templates screen = Robolectric.setupActivity(Views_Templates.class);
        // getNextStartedActivity returns the started intents one at a time, so each button's own
        // intent is checked. Neither intent carries a LetterName, unlike opening a draft.
        for (int id : new int[]{R.id.addbtn, R.id.plain_text_Card}) {
            screen.findViewById(id).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(PlainLetter_page.class.getName(), intent.getComponent().getClassName());
            assertEquals(null, intent.getStringExtra("LetterName"));
        }
    }
}
