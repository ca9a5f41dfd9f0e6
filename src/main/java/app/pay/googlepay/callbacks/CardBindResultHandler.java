/*
 * Success callback that turns a CardBinding into ThreeDsAction.NoneAction wrapping a BoundCard
 * built from the binding's cardId and alias, and delivers it to completion on the main thread.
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

public final class CardBindResultHandler extends Lambda<Unit> implements Function1<CardBinding, Unit> {
    public final ResultCallback<ThreeDsAction, PaymentError> completion;

    public CardBindResultHandler(ResultCallback<ThreeDsAction, PaymentError> completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public Unit invoke(CardBinding bindingResult) {
        // Because the block is posted, onSuccess runs after invoke returns; a CardBindingCallback
        // receiving this NoneAction passes the BoundCard on to its own completion.
        PaymentMappersKt.runOnMainThread(() -> {
            completion.onSuccess(
                    new ThreeDsAction.NoneAction(
                            new BoundCard(bindingResult.cardId,
                                          bindingResult.alias)
                    )
            );
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
