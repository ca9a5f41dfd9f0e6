// Stand-in for the analytics SDK's public entry point (com.yandex.metrica), which no public
// registry serves. Events, errors and session changes go to the log; the events and errors are
// also kept in the order they came (sentEvents, sentErrors), so that a run can read what the app sent.
package com.yandex.metrica;

import android.app.Activity;
import android.util.Log;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class YandexMetrica {

    private static final String TAG = "YandexMetrica";

    /** Each event sent: its name with its attributes. */
    public static final List<Map.Entry<String, Map<String, Object>>> sentEvents = new CopyOnWriteArrayList<>();

    /** Each error message sent. */
    public static final List<String> sentErrors = new CopyOnWriteArrayList<>();

    private YandexMetrica() {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        sentEvents.add(new AbstractMap.SimpleImmutableEntry<>(eventName, attributes));
        Log.i(TAG, "event " + eventName + " " + attributes);
    }

    public static void reportError(String message, Throwable error) {
        sentErrors.add(message);
        Log.e(TAG, message, error);
    }

    public static void resumeSession(Activity activity) {
        Log.d(TAG, "session resumed in " + activity);
    }

    public static void pauseSession(Activity activity) {
        Log.d(TAG, "session paused in " + activity);
    }
}
