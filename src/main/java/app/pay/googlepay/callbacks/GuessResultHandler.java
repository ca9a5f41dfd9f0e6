/*
 * Success callback for createSession in payByCard: it passes the GuessResult unchanged to
 * completion.onSuccess, posted to the main thread.
 */
package app.pay.googlepay.callbacks;

import app.payment.flow2.GuessResult;
import app.payment.mapping.PaymentMappersKt;
import app.sdk.reflect.ResultCallback;
import payment.model.PaymentError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GuessResultHandler extends Lambda<Unit> implements Function1<GuessResult, Unit> {
    public final ResultCallback<GuessResult, PaymentError> completion;

    public GuessResultHandler(ResultCallback<GuessResult, PaymentError> completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public Unit invoke(GuessResult result) {
        // No mapping is done, unlike the card and SBP handlers, so the caller sees the service's
        // own GuessResult value.
        PaymentMappersKt.runOnMainThread(() -> {
            completion.onSuccess(result);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
