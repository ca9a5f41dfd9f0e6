/*
 * Adapts the SDK MessageLogger to analytics: each error or info message becomes a generic_error or
 * generic_info event. The event params hold the message and a timestamp from the shared time
 * source. Events are dropped while Analytics.instance is null.
 */
package app.payment;

import app.checkout.sdk.analytics.events.DefaultTimeProvider;
import app.checkout.sdk.analytics.events.TimeSource;
import app.checkout.sdk.logging.MessageLogger;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class ErrorLogger implements MessageLogger {
    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public void logError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        logEvent("generic_error", message);
    }

    @Override
    public void logInfo(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        logEvent("generic_info", message);
    }

    public final void logEvent(String name, String message) {
        // The cast expects TimeSource.provider to be a DefaultTimeProvider; any other provider
        // type makes this throw ClassCastException.
        Map map = kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("message", message), new Pair("timestamp", ((DefaultTimeProvider) TimeSource.provider).now())});
        Analytics analytics = Analytics.instance;
        if (analytics != null) {
            analytics.track(name, map);
        }
    }
}
