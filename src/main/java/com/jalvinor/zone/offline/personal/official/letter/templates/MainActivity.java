/*
 * Shows the home layout and registers the daily alarm that broadcasts to NotificationAlarm each
 * time the activity is created. Each public open method takes the clicked View, as a layout click
 * handler does, and starts one screen with an explicit Intent carrying no extras. The alarm setup
 * and the click handlers share no state.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvinor.zone.offline.personal.official.letter.templates.Services.NotificationAlarm;

import java.util.Calendar;

/**
 * Home screen with one entry to each part of the app. It also schedules NotificationAlarm for
 * 08:00 every day.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs on every onCreate, rotation included, so the first trigger time is worked out again
        // each time the screen is rebuilt.
        scheduleNotification();
    }

    /**
     * Repeats daily from the next 08:00. The same PendingIntent replaces the alarm set on an
     * earlier start, so alarms do not pile up.
     */
    private void scheduleNotification() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Worked example: started at 09:30, today's 08:00 has passed, so the first trigger moves
        // to tomorrow's 08:00; started at 07:59, it stays today. An equal time counts as past, so
        // the alarm never starts at the current instant.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent intent = new Intent(this, NotificationAlarm.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts the trigger in wall-clock time and wakes the device; INTERVAL_DAY
        // repeats it every 24 hours from the first trigger.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * The View parameter is there only to match the click-handler signature; none of the open
     * methods reads it.
     */
    public void openTemplates(View view) {
        startActivity(new Intent(this, Views_Templates.class));
    }

    public void openSavedTemplates(View view) {
        startActivity(new Intent(this, Saved_Templates.class));
    }

    public void openNotes(View view) {
        startActivity(new Intent(this, Notes.class));
    }

    public void openNotification(View view) {
        startActivity(new Intent(this, Notification.class));
    }

    public void openAbout(View view) {
        startActivity(new Intent(this, About.class));
    }
}
