/*
 * Forwards a payment-session result. On success it first records the session in a PaymentProcessor
 * so that pay, payWithCard and cancelPayment can use it. Errors pass straight through without
 * touching the processor.
 */
package app.payment.flow;

import app.payment.session.PaymentSessionSource;
import app.payment.PaymentApi;
import payment.model.PaymentError;
import app.sdk.reflect.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCvnCompletion implements ResultCallback<PaymentApi.PaymentSession, PaymentError> {
    public final ResultCallback<PaymentApi.PaymentSession, PaymentError> completion;
    public final PaymentProcessor paymentHolder;

    public PaymentCvnCompletion(PaymentProcessor paymentHolder, ResultCallback<PaymentApi.PaymentSession, PaymentError> completion) {
        this.paymentHolder = paymentHolder;
        this.completion = completion;
    }

    @Override
    public void onError(PaymentError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.completion.onError(error);
    }

    @Override
    public void onSuccess(PaymentApi.PaymentSession value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PaymentProcessor paymentHolder = this.paymentHolder;
        paymentHolder.payment = value;
        // The session must also be a PaymentSessionSource. Otherwise this cast throws
        // ClassCastException before the processor is marked started or the completion is called.
        paymentHolder.paymentState = ((PaymentSessionSource) value).getSession();
        // Marking the processor started only after both fields are set lets cancelPayment rely on
        // payment being present.
        this.paymentHolder.paymentStarted = true;
        this.completion.onSuccess(value);
    }
}
