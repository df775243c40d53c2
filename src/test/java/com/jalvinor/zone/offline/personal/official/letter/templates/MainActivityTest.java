package com.jalvinor.zone.offline.personal.official.letter.templates;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsAndOpensTemplates() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.templatesButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Views_Templates.class.getName(), next.getComponent().getClassName());
    }
}
