package app.payment.flow2;

import app.json.PaymentFormSource;

/**
 * Callback that receives a payment form source.
 */
public interface ResultListener {
    void onResult(PaymentFormSource paymentFormSource);
}
