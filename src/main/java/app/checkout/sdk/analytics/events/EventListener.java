package app.checkout.sdk.analytics.events;

/**
 * Receives each analytics event as it is raised.
 */
public interface EventListener {
    void onEvent(AnalyticsEvent event);
}
