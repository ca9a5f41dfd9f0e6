package app.payment;

import java.util.Map;

/**
 * Receiver of the SDK's analytics events. The host app sets instance; while it is null the
 * loggers drop their events.
 */
public abstract class Analytics {
    public static Analytics instance;

    public abstract void track(String name, Map<String, ?> params);
}
