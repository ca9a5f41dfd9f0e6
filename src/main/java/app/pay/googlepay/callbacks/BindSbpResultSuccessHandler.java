package app.pay.googlepay.callbacks;

import app.payment.flow2.PaymentStatus;
import app.payment.mapping.PaymentMappersKt;
import app.sdk.reflect.ResultCallback;
import payment.model.PaymentAction;
import payment.model.PaymentError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * This is the final success of loadOrder. The binding status is mapped by toProcessingStatus into
 * NoneAction, and it follows any earlier ShowSbpAction sent to the same completion.
 */
public final class BindSbpResultSuccessHandler extends Lambda<Unit> implements Function1<PaymentStatus, Unit> {
    public final ResultCallback<PaymentAction, PaymentError> completion;

    public BindSbpResultSuccessHandler(ResultCallback<PaymentAction, PaymentError> completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public Unit invoke(PaymentStatus token) {
        PaymentMappersKt.runOnMainThread(() -> {
            completion.onSuccess(
                    new PaymentAction.NoneAction(
                            PaymentMappersKt.toProcessingStatus(token)
                    )
            );
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
