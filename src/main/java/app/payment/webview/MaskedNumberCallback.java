/*
 * A callback bound to a PaymentCardForm. For each masked card number it receives, it stores the
 * number in the shared StateFlag.tokenValue flow and then has the form recheck and report its
 * validity.
 */
package app.payment.webview;

import app.payment.flow.StateFlag;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaskedNumberCallback extends Lambda implements Function1 {
    public final PaymentCardForm this$0;

    public MaskedNumberCallback(PaymentCardForm $receiver) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public Object invoke(Object value) {
        invoke((String) value);
        return Unit.INSTANCE;
    }

    public final void invoke(String maskedCardNumber) {
        Intrinsics.checkNotNullParameter(maskedCardNumber, "maskedCardNumber");
        // The number is stored first, so it is already published by the time onValidationEnd runs.
        StateFlag.tokenValue.flow.setValue(maskedCardNumber);
        PaymentCardForm.notifyValidationEnd(this.this$0);
    }
}
