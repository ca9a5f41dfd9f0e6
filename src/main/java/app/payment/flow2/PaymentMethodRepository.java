/*
 * Source of payment-method details looked up by paymethod id and trust payment id.
 */
package app.payment.flow2;

import app.json.Promise;

public interface PaymentMethodRepository {

    Promise<PaymethodInfo> fetchPaymentMethod(String paymethodId, String trustPaymentId);
}
