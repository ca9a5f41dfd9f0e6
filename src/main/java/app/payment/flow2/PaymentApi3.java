/*
 * Operations to confirm or submit a card payment, fetch a token and cancel; some variants also
 * take a PaymentListener.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.Unit;

public interface PaymentApi3 {
    Promise<CardBinding> confirm(CardInfo cardInfo);

    Promise<CardBinding> confirmWithListener(CardInfo cardInfo, PaymentListener paymentListener);

    void cancel2();

    void cancel();

    Promise<Unit> fetchToken(String str);

    Promise<CardBinding> submitPayment(String str, PaymentListener paymentListener);
}
