/*
 * Robolectric tests of the home screen. Each of the five entry buttons must start its screen with
 * an explicit Intent that the manifest resolves, and that screen must come up without finishing.
 * Creation must also register a daily repeating alarm at 08:00 that broadcasts to
 * NotificationAlarm. In the first test, the arrays entries and screens are paired by index, so a
 * new entry and its screen must be added to both together.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;

import com.jalvinor.zone.offline.personal.official.letter.templates.Services.NotificationAlarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryStartsItsScreenWhichOpens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int[] entries = {R.id.templatesButton, R.id.savedButton, R.id.notesButton, R.id.notificationButton, R.id.aboutButton};
        Class<?>[] screens = {Views_Templates.class, Saved_Templates.class, Notes.class, Notification.class, About.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // resolveActivity returns null for an activity missing from the manifest, which a
            // started intent alone would not reveal.
            assertNotNull("declared in the manifest", main.getPackageManager().resolveActivity(intent, 0));
            // Building the screen from the recorded intent runs its setup with exactly what the
            // home screen sent; isFinishing catches a screen that closes itself at once.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void schedulesNotificationAlarmDailyAtEight() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        long now = System.currentTimeMillis();
        // The trigger must fall within the next 24 hours: today's 08:00 if still ahead, otherwise
        // tomorrow's. Run at 09:00, for example, it must be 23 hours away.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
        // getSavedIntent recovers the Intent wrapped in the PendingIntent, so its target class can
        // be checked.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationAlarm.class.getName(), fired.getComponent().getClassName());
        // queryBroadcastReceivers comes back empty when the receiver is not declared in the
        // manifest.
        assertFalse("declared in the manifest", main.getPackageManager().queryBroadcastReceivers(fired, 0).isEmpty());
    }
}
