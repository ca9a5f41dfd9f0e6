/*
 * Kotlin Function1 used as the success callback for fetchToken; invoke posts the delivery and
 * returns before it happens.
 */
package app.pay.googlepay.callbacks;

import app.payment.mapping.PaymentMappersKt;
import app.sdk.reflect.ResultCallback;
import payment.model.PaymentError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * This is the unbindCard success path. It forwards Unit to completion on the main thread.
 */
public final class UnitResultHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final ResultCallback<Unit, PaymentError> completion;

    public UnitResultHandler(ResultCallback<Unit, PaymentError> completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public Unit invoke(Unit result) {
        // Because delivery is posted, completion.onSuccess runs on the main thread even when the
        // service calls invoke from another thread.
        PaymentMappersKt.runOnMainThread(() -> {
            completion.onSuccess(result);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
