/*
 * Delivers either a processing status or a payment error through the callback it is given.
 */
package payment.card.flow.cvn;

import payment.model.PaymentError;
import payment.model.ProcessingStatus;
import app.sdk.reflect.ResultCallback;

/** Source of payment polling results. */
public interface PollingSource {

    void poll(ResultCallback<ProcessingStatus, PaymentError> callback);
}
