/*
 * Turns an incoming push message that has a notification part into a system notification. Tapping
 * the notification opens SplashActivity, and the notification is posted on the "Default" channel,
 * which is created on API 26 and above.
 */
package com.elrorex.tasbeehhcounter.utils;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.profile.AppUtilsKt;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elrorex.tasbeehhcounter.ui.activities.SplashActivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

@SuppressLint({"MissingFirebaseInstanceTokenRefresh"})
public class FirebaseMessageService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part: it shows nothing.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(67108864);
        final int i = 1140850688;
        final int i2 = 0;
        // The request code is 0 and the intent is always the same, so every message builds or
        // reuses the same PendingIntent.
        PendingIntent activity = PendingIntent.getActivity(this, i2, intent, i);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Default");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        NotificationCompat.Builder contentTitle = builder.setContentTitle(remoteMessage.getNotification().getTitle());
        contentTitle.setContentText(remoteMessage.getNotification().getBody());
        NotificationCompat.Builder contentIntent = contentTitle.setAutoCancel(true).setContentIntent(activity);
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 on, a notification needs a channel, and creating a channel that already
            // exists does nothing.
            notificationManager.createNotificationChannel(AppUtilsKt.createDefaultChannel());
        }
        // The id is always 0, so a new message replaces the notification that is showing instead
        // of adding another.
        notificationManager.notify(i2, contentIntent.build());
    }
}
