package com.calrelia.laptops;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Hands MyFireBaseMessagingService, as the host does, either a new token (-Dtoken=...) or a push
 * message whose data pairs are the -Ddata.KEY=VALUE properties, then prints the notifications that
 * it posts. The backend is the one of notification_base_url (stubs/NotificationBackend.java).
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessage {

    @Test
    public void push() throws InterruptedException {
        ShadowLog.stream = System.out;
        MyFireBaseMessagingService service = Robolectric.setupService(MyFireBaseMessagingService.class);
        String token = System.getProperty("token");
        if (token != null) {
            service.onNewToken(token);
        } else {
            RemoteMessage.Builder message = new RemoteMessage.Builder("push@fcm.googleapis.com");
            for (String name : System.getProperties().stringPropertyNames()) {
                if (name.startsWith("data.")) {
                    message.addData(name.substring(5), System.getProperty(name));
                }
            }
            service.onMessageReceived(message.build());
        }
        // The backend's answer comes back on the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int id : new int[] {0, 99}) {
            Notification notification = shadowOf(manager).getNotification(id);
            if (notification == null) {
                continue;
            }
            Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
            System.out.println("== notification " + id + " on channel " + notification.getChannelId());
            System.out.println("title:  " + notification.extras.get(Notification.EXTRA_TITLE));
            System.out.println("text:   " + notification.extras.get(Notification.EXTRA_BIG_TEXT));
            System.out.println("opens:  " + intent.getComponent().getClassName());
            for (String key : intent.getExtras().keySet()) {
                System.out.println("  extra " + key + " = " + new Gson().toJson(intent.getExtras().get(key)));
            }
        }
    }
}
