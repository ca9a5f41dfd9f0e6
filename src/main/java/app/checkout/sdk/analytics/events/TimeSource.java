package app.checkout.sdk.analytics.events;

/**
 * Clock that stamps analytics events; provider is the one in use.
 */
public interface TimeSource {
    TimeSource provider = new DefaultTimeProvider();
}
