/*
 * Robolectric tests of the About screen. With no stored theme it shows its title and a non-empty
 * paragraph, with black text on a white root; the policy entry starts a VIEW intent; and the
 * toolbar's navigation button finishes the screen. A stored themeNumber of 10 gives white text on
 * a black root instead. background and textColour read the colours both tests compare.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private static int background(About about) {
        // The cast expects the root background to be a ColorDrawable; any other drawable fails the
        // test with ClassCastException.
        return ((ColorDrawable) about.findViewById(R.id.aboutMain).getBackground()).getColor();
    }

    private static int textColour(About about, int id) {
        return ((TextView) about.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void showsItsTextsOpensThePolicyAndGoesBack() {
        About about = Robolectric.setupActivity(About.class);
        assertEquals("Letter Templates", ((TextView) about.findViewById(R.id.abouttext)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.aboutparagraph_text)).getText().length() > 0);
        assertEquals(Color.WHITE, background(about));
        assertEquals(Color.BLACK, textColour(about, R.id.aboutparagraph_text));

        // Robolectric records started activities instead of launching them; getNextStartedActivity
        // returns the next recorded one.
        about.findViewById(R.id.privacypolicy).performClick();
        Intent policy = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://privacy.example/policy", policy.getDataString());

        Toolbar toolbar = about.findViewById(R.id.setingsToolbar);
        // The navigation icon is reached as an ImageButton child of the toolbar, found by type
        // rather than by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(about.isFinishing());
    }

    @Test
    public void theStoredDarkThemeIsApplied() {
        // commit writes synchronously, so the preference is stored before setupActivity runs
        // onCreate; Robolectric resets app state between tests, so the first test sees the default
        // theme.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .edit().putInt("themeNumber", 10).commit();
        About about = Robolectric.setupActivity(About.class);
        assertEquals(Color.BLACK, background(about));
        assertEquals(Color.WHITE, textColour(about, R.id.abouttext));
        assertEquals(Color.WHITE, textColour(about, R.id.aboutparagraph_text));
    }
}
