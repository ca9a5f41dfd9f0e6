/*
 * A contract for turning JSON into payment errors, adjusting errors for retry, and asynchronously
 * deciding which retry policy follows an error.
 */
package app.payment.flow2;

import app.json.JsonItem;
import app.json.Promise;

public interface ErrorHandler {
    PaymentError2 applyRetry(PaymentError2 paymentError2);

    PaymentError2 createError(JsonItem jsonItem, int i);

    Promise<RetryPolicy> handleError(PaymentError2 paymentError2);

    PaymentError2 parseError(JsonItem jsonItem);
}
