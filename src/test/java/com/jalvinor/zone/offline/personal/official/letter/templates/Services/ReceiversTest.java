/*
 * Robolectric tests that call two broadcast receivers' onReceive directly with the application
 * context. One checks the notification the alarm posts, the activity that its tap opens and the
 * row saved to the database. The other checks the system wallpaper in three cases: with no AMOLED
 * folder, with a plain file in its place, and with a folder of two images.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;

import com.jalvinor.zone.offline.personal.official.letter.templates.DataBase.DatabaseHelper;
import com.jalvinor.zone.offline.personal.official.letter.templates.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theAlarmPostsALetterAndStoresIt() {
        NotificationAlarm alarm = new NotificationAlarm();
        alarm.onReceive(context, new Intent(context, NotificationAlarm.class));

        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        String title = notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        // Any title from alarm.letterTitles is accepted, and that same title must be stored in
        // column 1 of the only database row.
        assertTrue(title, Arrays.asList(alarm.letterTitles).contains(title));
        // getSavedIntent unwraps the PendingIntent so that its target activity can be checked.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        Cursor row = new DatabaseHelper(context).getAllDataNotification();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals(title, row.getString(1));
        // Column 3 holds today's date as day-month-year in the default locale, and column 4 holds
        // the fixed time 08:00 AM.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()), row.getString(3));
        assertEquals("08:00 AM", row.getString(4));
        row.close();
    }

    private Bitmap wallpaper() {
        // Returns null while nothing has been set as the system wallpaper.
        return shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void theWallpaperIsOneOfTheAmoledImages() throws Exception {
        new MyAlarm().onReceive(context, new Intent());
        assertNull(wallpaper());

        // a folder that cannot be listed leaves the wallpaper as it is
        File dir = new File(Environment.getExternalStorageDirectory(), "AMOLED");
        // The parent is made first because createNewFile creates no folders. AMOLED then exists
        // but is not a directory.
        dir.getParentFile().mkdirs();
        dir.createNewFile();
        new MyAlarm().onReceive(context, new Intent());
        assertNull(wallpaper());

        dir.delete();
        dir.mkdirs();
        // The two images differ in size, 10x20 and 30x40, so the wallpaper's size shows which one
        // was used. Either one is accepted.
        ImageIO.write(new BufferedImage(10, 20, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "a.png"));
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "b.png"));
        new MyAlarm().onReceive(context, new Intent());
        Bitmap set = wallpaper();
        assertNotNull(set);
        String size = set.getWidth() + "x" + set.getHeight();
        assertTrue(size, size.equals("10x20") || size.equals("30x40"));
    }
}
