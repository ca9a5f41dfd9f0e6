/*
 * Exposes the payment controller that backs a payment session.
 */
package app.payment.session;

import app.payment.flow2.PaymentController;

public interface PaymentSessionSource {
    PaymentController getSession();
}
