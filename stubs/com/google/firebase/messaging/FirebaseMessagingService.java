// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService
// (com.google.firebase:firebase-messaging); Google's messaging server is not rebuilt. Delivers
// what is handed to the app's service as Firebase does: an intent with the message's extras
// (action com.google.firebase.MESSAGING_EVENT, as the manifest registers the service) becomes a
// RemoteMessage for onMessageReceived. Handled on the thread that starts the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    private static final String TYPE_MESSAGE = "gcm";

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            String type = intent.getStringExtra(RemoteMessage.KEY_MESSAGE_TYPE);
            // Firebase routes the deleted_messages, send_event and send_error types to their own
            // callbacks; here they are dropped.
            if (type == null || TYPE_MESSAGE.equals(type)) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
