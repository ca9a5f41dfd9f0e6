package app.checkout.sdk.logging;

/**
 * Sink for the SDK's error and info messages.
 */
public interface MessageLogger {
    void logError(String message);

    void logInfo(String message);
}
