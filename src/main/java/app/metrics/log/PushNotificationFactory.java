package app.metrics.log;

/**
 * The client an UploadSession sends its logs through (PulseClient).
 */
public interface PushNotificationFactory {
}
