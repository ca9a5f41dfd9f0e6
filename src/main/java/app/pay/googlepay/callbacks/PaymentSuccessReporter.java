/*
 * Turns a CardBinding into a successful ThreeDsAction: its cardId and alias become a BoundCard,
 * which is wrapped in ThreeDsAction.NoneAction and passed to the callback's onSuccess.
 * PaymentSuccessDispatcher creates it and has it run later.
 */
package app.pay.googlepay.callbacks;

import app.payment.flow2.CardBinding;
import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import payment.model.BoundCard;
import payment.model.PaymentError;
import payment.model.ThreeDsAction;

public final class PaymentSuccessReporter extends Lambda implements Function0 {
    public final ResultCallback<ThreeDsAction, PaymentError> $callback;
    public final CardBinding $payload;

    public PaymentSuccessReporter(ResultCallback<ThreeDsAction, PaymentError> callback, CardBinding cardBinding) {
        super(0);
        this.$callback = callback;
        this.$payload = cardBinding;
    }

    @Override
    public Object invoke() {
        ResultCallback<ThreeDsAction, PaymentError> resultCallback = this.$callback;
        CardBinding cardBinding = this.$payload;
        String cardId = cardBinding.cardId;
        String str = cardBinding.alias;
        // For example, a binding with cardId c1 and alias a1 yields NoneAction(BoundCard(c1, a1)).
        BoundCard boundCard = new BoundCard(cardId, str);
        // NoneAction is the only ThreeDsAction this path produces.
        resultCallback.onSuccess(new ThreeDsAction.NoneAction(boundCard));
        return Unit.INSTANCE;
    }
}
