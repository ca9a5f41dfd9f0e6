/*
 * Takes a PaymentResult2 and returns either a PaymentStatus2 promise or a Result2 of ResolveState.
 */
package app.payment.flow2;

import app.json.ResolveState;
import app.json.Promise;
import app.json.Result2;

public interface PaymentApi {
    Promise<PaymentStatus2> fetchPayment(PaymentResult2 result);

    Result2<ResolveState> observePayment(PaymentResult2 result);
}
