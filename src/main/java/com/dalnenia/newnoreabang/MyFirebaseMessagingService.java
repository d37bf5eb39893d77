/*
 * Turns an incoming push data message into a system notification. onMessageReceived drops the
 * message when pushes are switched off in preferences or when isLimitTime finds the current time
 * inside the user's quiet window; otherwise it decodes title, body and an optional image link,
 * downloads the image, and posts a notification that opens the intro screen. Any exception on this
 * path is printed and the message is dropped.
 */
package com.dalnenia.newnoreabang;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.net.URLDecoder;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Context context = getApplicationContext();

            ArrayMap<String, String> data = (ArrayMap<String, String>) remoteMessage.getData();

            for (String key : data.keySet()) {
                String value = data.get(key);
            }


            // The setting is stored as a string; a missing value defaults to true, and any text
            // other than true (case-insensitive) reads as off.
            boolean usePush = Boolean.parseBoolean(PreferenceManager.getDefaultSharedPreferences(context).getString("push_on", String.valueOf(true)));
            if (!usePush) {
                return;
            }
            boolean limitTimePush = isLimitTime(context);
            if (limitTimePush) {
                return;
            }

            // Missing fields become empty strings before decoding, since URLDecoder does not
            // accept null. Values are percent-decoded as EUC-KR, and a plus sign in a value
            // becomes a space.
            String pushTitle = URLDecoder.decode(data.getOrDefault("pushTit", null) == null ? "" : data.getOrDefault("pushTit", null), "EUC-KR");
            String pushContent = URLDecoder.decode(data.getOrDefault("pushCtt", null) == null ? "" : data.getOrDefault("pushCtt", null), "EUC-KR");
            String imgLink = URLDecoder.decode(data.getOrDefault("imgLink", null) == null ? "" : data.getOrDefault("imgLink", null), "EUC-KR");
            // Reset for each message because the field outlives a single call; without it an
            // earlier image could be attached to a later text-only notice.
            bigPicture = null;
            if (!TextUtils.isEmpty(imgLink)) {
                InputStream inputStream;
                // Any failure fetching the image is ignored and the notice falls back to text
                // only; decodeStream yields null for data that is not an image.
                try {
                    URL url = new URL(imgLink);
                    URLConnection urlConnection = url.openConnection();
                    inputStream = urlConnection.getInputStream();
                    bigPicture = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                } catch (Exception e) {
                }
            }

            Intent pushIntent = new Intent();
            pushIntent.setClass(context, ActivityIntro.class);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every push reuse one pending intent,
            // refreshed in place; newer Android releases require the mutability flag.
            PendingIntent intent = PendingIntent.getActivity(context, 0, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Notification notification = new NotificationCompat.Builder(context, getPackageName())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(pushTitle)
                    .setContentText(pushContent)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(pushTitle).bigText(pushContent))
                    .setContentIntent(intent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .build();

            if (bigPicture != null) {
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bigPicture);
                // With an image, the notice is rebuilt with the picture style in place of big
                // text, since a builder carries only one style.
                notification = new NotificationCompat.Builder(context, getPackageName())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(pushTitle)
                        .setContentText(pushContent)
                        .setContentIntent(intent)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setStyle(bigPictureStyle)
                        .build();
            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            // Android 8+ drops notices posted to a channel that does not exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(getPackageName()) == null) {
                notificationManager.createNotificationChannel(new NotificationChannel(getPackageName(), getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // A fixed id makes each new push replace the previous notice instead of stacking.
            notificationManager.notify(6628, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Written by onMessageReceived; holds the image of the latest message only.
     */
    public Bitmap bigPicture = null;

    @Override
    public void onNewToken(String token) {
    }


    /**
     * Returns true when the current minute falls strictly inside the quiet window stored as hour
     * and minute strings; an unset hour (-1) or any parse failure gives false. All three times are
     * parsed on the same reference day, so only clock time is compared.
     */
    public static boolean isLimitTime(Context context) {

        boolean isLimitTime = false;

        int pushStartHour = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("push_s_h", String.valueOf(-1)));

        if (pushStartHour != -1) {

            int pushEndHour = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("push_e_h", String.valueOf(-1)));

            if (pushEndHour != -1) {
                try {
                    /* 현재 시간을 구함 */
                    Calendar cal = java.util.Calendar.getInstance();
                    // 시/분
                    int hour = cal.get(Calendar.HOUR_OF_DAY);
                    int minute = cal.get(Calendar.MINUTE);

                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.KOREA);
                    // Seconds are zeroed on all three times, so at exactly the start or end minute
                    // the strict after and before checks fail and pushes still go through.
                    Date date = timeFormat.parse(String.format("%02d:%02d:%02d", hour, minute, 0));

                    Date startTime = timeFormat.parse(String.format("%02d:%02d:%02d"
                            , Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("push_s_h", String.valueOf(-1)))
                            , Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("push_s_m", String.valueOf(-1)))
                            , 0));

                    Date endTime = timeFormat.parse(String.format("%02d:%02d:%02d"
                            , Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("push_e_h", String.valueOf(-1)))
                            , Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("push_e_m", String.valueOf(-1)))
                            , 0));

                    // An end before the start runs past midnight (e.g. 22:00 ~ 07:00).
                    if (endTime.before(startTime) ? date.after(startTime) || date.before(endTime) : date.after(startTime) && date.before(endTime)) {
                        // Example: start 22:00, end 07:00; now 23:30 is after the start, so quiet;
                        // now 12:00 is neither after 22:00 nor before 07:00, so not quiet.
                        isLimitTime = true;
                    }

                } catch (Exception e) {
                    isLimitTime = false;
                }
            }
        }

        return isLimitTime;

    }
}
