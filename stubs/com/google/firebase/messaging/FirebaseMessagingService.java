// Stand-in for Firebase messaging's service (com.google.firebase.messaging), which the
// registries this build uses don't serve. Subclasses get messages and new tokens through the two
// callbacks; nothing here calls them on its own.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
