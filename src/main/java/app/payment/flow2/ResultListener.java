/*
 * Receives the payment form source once a result is available.
 */
package app.payment.flow2;

import app.json.StringSource;

public interface ResultListener {
    void onResult(StringSource paymentFormSource);
}
