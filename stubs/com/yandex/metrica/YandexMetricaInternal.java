// Stand-in for the analytics SDK's internal entry point (com.yandex.metrica), which no public
// registry serves. It keeps one uuid and one device id for the process and hands them to whoever
// asks; reports go to the log.
package com.yandex.metrica;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class YandexMetricaInternal {

    private static final String TAG = "YandexMetricaInternal";
    private static final String KEY_UUID = "yandex_mobile_metrica_uuid";
    private static final String KEY_DEVICE_ID = "yandex_mobile_metrica_device_id";

    private static final String uuid = UUID.randomUUID().toString().replace("-", "");
    private static final String deviceId = UUID.randomUUID().toString().replace("-", "");
    private static YandexMetricaInternalConfig config;

    private YandexMetricaInternal() {
    }

    public static synchronized void initialize(Context context, YandexMetricaInternalConfig config) {
        YandexMetricaInternal.config = config;
    }

    public static String getUuid(Context context) {
        return uuid;
    }

    // Answers at once with the identifiers asked for (both when none is named).
    public static void requestStartupIdentifiers(Context context, IIdentifierCallback callback, String... keys) {
        Map<String, String> params = new HashMap<>();
        if (keys.length == 0) {
            keys = new String[]{KEY_UUID, KEY_DEVICE_ID};
        }
        for (String key : keys) {
            if (KEY_UUID.equals(key)) {
                params.put(key, uuid);
            } else if (KEY_DEVICE_ID.equals(key)) {
                params.put(key, deviceId);
            }
        }
        // In this stub the callback always gets onReceive, on the caller's thread, before this
        // method returns. onRequestError is never called, and any key other than the two known
        // ones is left out of params. The analytics SDK, unlike this stub, gets these identifiers
        // from a startup request, so it answers later and can report a failed request through
        // onRequestError.
        callback.onReceive(params);
    }

    public static void reportDiagnosticEvent(String event, String message) {
        Log.i(TAG, "diagnostic " + event + " " + message);
    }

    public static void putErrorEnvironmentValue(String key, String value) {
        Log.i(TAG, "error environment " + key + "=" + value);
    }

    public static IReporterInternal getReporter(Context context, String apiKey) {
        return new IReporterInternal() {
            @Override
            public void reportEvent(String eventName, Map<String, Object> attributes) {
                Log.i(TAG, apiKey + " event " + eventName + " " + attributes);
            }

            @Override
            public void reportError(String message, Throwable error) {
                Log.e(TAG, apiKey + " " + message, error);
            }

            @Override
            public void putAppEnvironmentValue(String key, String value) {
                Log.i(TAG, apiKey + " environment " + key + "=" + value);
            }
        };
    }
}
