package app.events;

/**
 * An event of the payment SDK's screens that the app may listen to (see app.PaymentEvents).
 */
public abstract class PaymentEvent {
}
