package app.pay.googlepay.callbacks;

import com.pay.client.core.api.SbpToken;
import app.payment.mapping.PaymentMappersKt;
import app.sdk.reflect.ResultCallback;
import payment.model.PaymentAction;
import payment.model.PaymentError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * This is the final success of loadOrder. The token is mapped by toSbpTokenInfo into
 * SbpTokenBound, and it follows any earlier ShowSbpAction sent to the same completion.
 */
public final class BindSbpResultSuccessHandler extends Lambda<Unit> implements Function1<SbpToken, Unit> {
    public final ResultCallback<PaymentAction, PaymentError> completion;

    public BindSbpResultSuccessHandler(ResultCallback<PaymentAction, PaymentError> completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public Unit invoke(SbpToken token) {
        PaymentMappersKt.runOnMainThread(() -> {
            completion.onSuccess(
                    new PaymentAction.SbpTokenBound(
                            PaymentMappersKt.toSbpTokenInfo(token)
                    )
            );
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
