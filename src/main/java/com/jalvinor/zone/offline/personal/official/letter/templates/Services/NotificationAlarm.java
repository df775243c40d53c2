/*
 * Each time this receiver's broadcast arrives, it posts a notification suggesting a randomly
 * chosen letter title and passes the same title to DatabaseHelper. onReceive stores the context,
 * picks the title, fetches the NotificationManager and makes an id before it calls notification().
 * That order must hold, because notification() reads all of those fields. notification() builds a
 * tap action that opens MainActivity. It posts through a notification channel on Oreo and later,
 * and through NotificationCompat with maximum priority on older versions. The title, a message,
 * today's date and a fixed time are then given to insertNotifiData, whose result is only logged.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.jalvinor.zone.offline.personal.official.letter.templates.DataBase.DatabaseHelper;
import com.jalvinor.zone.offline.personal.official.letter.templates.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class NotificationAlarm extends BroadcastReceiver
{
    /**
     * A new helper is made on every broadcast, so no database handle is kept between receives.
     */
    DatabaseHelper myDb;
    Context context;
    private NotificationManager notificationManager;
    private int notification_id;
    private NotificationCompat.Builder builder;
    /**
     * Title chosen for the current broadcast; both the notification text and the database record
     * read it.
     */
    String LettersNames;

    /**
     * Pool of titles that onReceive picks from, each entry equally likely.
     */
    String [] letterTitles = {"Promotion Acceptance Letter","Job Acceptance Letter","Admission Acceptance Letter","Registration Acceptance Letter","Complaint Acknowledgement Letter",
            "Resume/Job Application Acknowledgement Letter","Acknowledgment for Resignation Letter","Acknowledgment for a Job Offer","Address Change Letter to Bank","Company Address Change Letter",
            "Adjustment Letter","Promotion announcement letter","Retirement announcement Letter","Bonus announcement Letter","Customer Apology letter","Personal Apology Letter",
            "Apology Letter to Co-worker","Apology Letter to Boss","Internship application letter","Job application letter","Leave application letter",
            "Loan application letter","College application letter","Business Agreement Letter","Business Rejection Letter","Business Proposal Letter",
            "Cancel a membership Letter","Cancel a reservation","Cancel an Order","Complaint Or Customer Complaint Letter","Official Business Complaint Letter",
            "Business Condolence Letter","Official Condolence Letter","Order Confirmation Letter","Interview Confirmation Letter","Employment Confirmation Letter",
            "Cover Letter for job Application","Cover letter For Prospective Job","Dispute Letter for Error Billing","Credit Report dispute Letter","Donation Request Letter",
            "Sponsorship Letter","Experience Certificate Letter","Farewell Letter by Employee","Farewell Letter to Employee","Farewell Letter to Boss",
            "Best Friend Letter","Fund Raising / Asking Letter","Get Well Letter to Boss","Bet Well Letter to Friends/Relatives","Product Inquiry Letter",
            "Service Inquiry Letter","Job Inquiry letter","Official Invitation Letter","Interview Invitation letter","Sick Leave Letter",
            "Medical Leave Letter","casual Leave Letter","Name Change Request Letter ot School/College","Name Change Request Letter to Bank","Placing an Order Letter",
            "Recommendation Letter for Student","Recommendation Letter from Employer","Personal Recommendation Letter","Personal Reference Letter","Professional Reference Letter",
            "Character Reference Letter","Rejection Letter after Interview","Job Refusal Letter","Vacation Request letter","Promotion Request Letter",
            "Reference Request Letter","Bank Statement Request Letter","Resignation Letter","resignation relocation letter","Retirement Letter to Boss",
            "Retirement Letter to Coworker","Retirement letter","Job Termination Letter","Contract Termination Letter","Personal Thank You Letter for Gift",
            "Business Thank You Letter for","Thank You Letter after Interview","Transfer Order Letter","Transfer Request Letter"};

    /**
     * These three values are used only on Oreo and later, where a channel must exist before a
     * notification can be shown on it.
     */
    int importance = NotificationManager.IMPORTANCE_HIGH;
    String CHANNEL_ID = "my_channel_01";
    CharSequence name = "Letter Templates";


    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.d("sss", "onReceive: ");
        myDb=new DatabaseHelper(context);
        this.context=context;
        Random rand = new Random();
        // nextInt(length) returns a value from 0 to length - 1, so every index is valid and any
        // title can come up.
        int index = rand.nextInt(letterTitles.length);
        LettersNames=letterTitles[index];
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The cast keeps only the low 32 bits of the millisecond clock. Receives at different
        // milliseconds get different ids, so a new notification is added beside earlier ones
        // instead of replacing them.
        notification_id = (int) System.currentTimeMillis();
        notification();
        // Day-month-year with two-digit day and month and a four-digit year, in the device's
        // default locale.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String currentDate=simpleDateFormat.format(new Date());

        // The time stored is always the fixed "08:00 AM", whatever time the broadcast actually
        // came in.
        boolean isInserted=myDb.insertNotifiData(LettersNames,"Let's check what is in "+LettersNames,currentDate,"08:00 AM");
        if(isInserted)
        {
            Log.d("sss", "inserted ");

        }
        else
        {
            Log.d("sss", "not inserted ");

        }
    }

    private void notification()
    {
        // Channels exist only from API 26, so the branch picks the channel-based builder there and
        // the compat builder with priority settings below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android Oreo and newer
            Log.d("rrr", "run: oreo");
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK is needed to start an activity from a receiver's non-activity context, and
            // CLEAR_TASK makes MainActivity start in a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            builder = new NotificationCompat.Builder(context);
            Notification notification = new Notification.Builder(context)
                    .setSmallIcon(com.jalvinor.zone.offline.personal.official.letter.templates.R.drawable.icon)
                    .setContentTitle(LettersNames).setContentIntent(pendingIntent)
                    .setContentText("Let's check about " + LettersNames).setChannelId(CHANNEL_ID).build();

            // Creating the channel on every receive is harmless, because an existing channel with
            // the same id is kept. It has to come before notify so the channel exists when the
            // notification is posted.
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify(notification_id, notification);


        } else {
            //Android versions older than Oreo
            Toast.makeText(context, "out", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            builder = new NotificationCompat.Builder(context);
            // Below Oreo, priority and defaults decide how prominently the notification appears,
            // the channel id is ignored, and auto-cancel dismisses it when tapped.
            builder.setSmallIcon(com.jalvinor.zone.offline.personal.official.letter.templates.R.drawable.icon).setAutoCancel(true)
                    .setVibrate(new long[2]).setPriority(Notification.PRIORITY_MAX).setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent).setContentTitle(LettersNames).setContentIntent(pendingIntent)
                    .setContentText("Let's check about " + LettersNames).setChannelId(CHANNEL_ID).build();
            notificationManager.notify(notification_id, builder.build());

        }

    }
}
