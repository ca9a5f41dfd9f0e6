/*
 * Receives a CardBinding result, rejects null and schedules a PaymentSuccessReporter through
 * PaymentMappersKt.runOnMainThread, which completes the ThreeDsAction callback; invoke itself
 * returns Unit at once.
 */
package app.pay.googlepay.callbacks;

import app.payment.flow2.CardBinding;
import app.payment.mapping.PaymentMappersKt;
import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import payment.model.PaymentError;
import payment.model.ThreeDsAction;

public final class PaymentSuccessDispatcher extends Lambda implements Function1 {
    public final ResultCallback<ThreeDsAction, PaymentError> $callback;

    public PaymentSuccessDispatcher(ResultCallback<ThreeDsAction, PaymentError> callback) {
        super(1);
        this.$callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        CardBinding cardBinding = (CardBinding) obj;
        // The null check runs before scheduling, so a null binding fails here rather than inside
        // the reporter.
        Intrinsics.checkNotNullParameter(cardBinding, "it");
        PaymentMappersKt.runOnMainThread(new PaymentSuccessReporter(this.$callback, cardBinding));
        return Unit.INSTANCE;
    }
}
