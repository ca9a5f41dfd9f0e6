/*
 * Transforms a PaymentResult asynchronously, returning the new result in a Promise.
 */
package app.payment.flow2;

import app.json.Promise;

public interface PaymentMethodDecorator {
    Promise<PaymentResult> decorate(PaymentResult methods);
}
