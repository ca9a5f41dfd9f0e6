/*
 * Success callback for submitPayment in SbpCardBindingController.loadBanksBy: it wraps the bound
 * card's cardId and alias into a BoundCard inside ThreeDsAction.NoneAction and posts it to
 * completion on the main thread.
 */
package app.pay.googlepay.callbacks;

import app.payment.flow2.CardBinding;
import app.payment.mapping.PaymentMappersKt;
import app.sdk.reflect.ResultCallback;
import payment.model.BoundCard;
import payment.model.PaymentError;
import payment.model.ThreeDsAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardBindSuccessHandler extends Lambda<Unit> implements Function1<CardBinding, Unit> {
    /**
     * In loadBanksBy this is a CardBindingCallback, so the NoneAction ends that flow by giving the
     * BoundCard to the caller's completion.
     */
    public final ResultCallback<ThreeDsAction, PaymentError> completion;

    public CardBindSuccessHandler(ResultCallback<ThreeDsAction, PaymentError> completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public Unit invoke(CardBinding it) {
        // The lambda captures it, so the CardBinding fields are read when the main thread runs the
        // block, not when invoke is called.
        PaymentMappersKt.runOnMainThread(() -> {
            completion.onSuccess(
                    new ThreeDsAction.NoneAction(
                            new BoundCard(
                                    it.cardId,
                                    it.alias
                            )
                    )
            );
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
