/*
 * Declares the payment operations, each returning a Promise of PaymentStatus2 and taking a
 * ResultListener or PaymentListener, plus reset, which takes no arguments and returns nothing.
 */
package app.payment.flow2;

import app.json.Promise;

public interface PaymentApi2 {
    void reset();

    Promise<PaymentStatus2> startPayment(ResolveStrategy strategy, String value, ResultListener listener);

    Promise<PaymentStatus2> linkCard(String first, String second, String third, PaymentListener listener);

    Promise<PaymentStatus2> requestConfirmation(String value, ResultListener listener);

    Promise<PaymentStatus2> fetchPaymentStatus(CardInfo cardInfo, String value, PaymentListener listener);

    Promise<PaymentStatus2> fetchPaymentMethods(PaymentListener listener);
}
