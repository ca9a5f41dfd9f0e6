/*
 * Callbacks for a payment's start, its redirect result and an error event.
 */
package app.payment.flow2;

import app.json.RedirectUri;

public interface PaymentListener {
    void onError(ConfirmationEvent confirmationEvent);

    void onResult(RedirectUri paymentOutcome);

    void onStart();
}
