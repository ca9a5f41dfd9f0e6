/*
 * A callback bound to a PaymentCardForm that passes each card brand it receives to the form's
 * cvnView.setCardType.
 */
package app.payment.webview;

import app.payment.flow2.CardBrandInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardTypeCallback extends Lambda implements Function1 {
    public final PaymentCardForm this$0;

    public CardTypeCallback(PaymentCardForm $receiver) {
        super(1);
        // The form is held by reference, so cvnView is read on each call rather than when the
        // callback is built.
        this.this$0 = $receiver;
    }

    @Override
    public Object invoke(Object value) {
        invoke((CardBrandInfo) value);
        return Unit.INSTANCE;
    }

    public final void invoke(CardBrandInfo cardType) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        this.this$0.cvnView.setCardType(cardType);
    }
}
