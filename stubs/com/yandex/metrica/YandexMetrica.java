// Stand-in for the analytics SDK's public entry point (com.yandex.metrica), which no public
// registry serves. Events, errors and session changes go to the log.
package com.yandex.metrica;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public final class YandexMetrica {

    private static final String TAG = "YandexMetrica";

    private YandexMetrica() {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.i(TAG, "event " + eventName + " " + attributes);
    }

    public static void reportError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void resumeSession(Activity activity) {
        Log.d(TAG, "session resumed in " + activity);
    }

    public static void pauseSession(Activity activity) {
        Log.d(TAG, "session paused in " + activity);
    }
}
