package app.payment;

import app.checkout.sdk.analytics.events.AnalyticsEvent;
import app.checkout.sdk.analytics.events.EventListener;

import q.e0.c.r_2;

public final class EventLogger implements EventListener {
    public static final EventLogger instance = new EventLogger();

    @Override
    public void onEvent(AnalyticsEvent event) {
        r_2.f(event, "event");
        Analytics analytics = Analytics.instance;
        // Events are dropped while Analytics.instance is null; nothing is queued.
        if (analytics != null) {
            analytics.track(event.name, event.params);
        }
    }
}
