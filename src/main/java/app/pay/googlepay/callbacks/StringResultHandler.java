/*
 * Success callback for fetchBankInfo in checkStatus: it drops the PaymentStatus and posts
 * completion.onSuccess with Unit on the main thread.
 */
package app.pay.googlepay.callbacks;

import app.payment.flow2.PaymentStatus;
import app.payment.mapping.PaymentMappersKt;
import app.sdk.reflect.ResultCallback;
import payment.model.PaymentError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringResultHandler extends Lambda<Unit> implements Function1<PaymentStatus, Unit> {
    public final ResultCallback<Unit, PaymentError> completion;

    public StringResultHandler(ResultCallback<Unit, PaymentError> completion) {
        super(1);
        this.completion = completion;
    }

    /**
     * The status is not inspected, so any status that reaches the success path is reported to the
     * caller as plain success.
     */
    @Override
    public Unit invoke(PaymentStatus it) {
        PaymentMappersKt.runOnMainThread(() -> {
            completion.onSuccess(Unit.INSTANCE);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
