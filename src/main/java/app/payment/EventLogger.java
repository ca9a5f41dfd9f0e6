/*
 * Forwards each SDK analytics event to Analytics.instance under the event's own name and params,
 * and drops it while no Analytics instance is set.
 */
package app.payment;

import app.checkout.sdk.analytics.events.AnalyticsEvent;
import app.checkout.sdk.analytics.events.EventListener;

import kotlin.jvm.internal.Intrinsics;

public final class EventLogger implements EventListener {
    public static final EventLogger instance = new EventLogger();

    @Override
    public void onEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Analytics analytics = Analytics.instance;
        if (analytics != null) {
            analytics.track(event.name, event.params);
        }
    }
}
