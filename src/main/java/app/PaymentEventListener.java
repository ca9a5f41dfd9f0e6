package app;

import app.events.PaymentEvent;

/**
 * Receives the events of the payment SDK's screens that were started with its key.
 */
public interface PaymentEventListener {
    void onEvent(PaymentEvent event);
}
