/*
 * A function object bound to a PaymentCardForm. The form sets it on its card number view, and it
 * sends each input event it gets to PaymentCardForm.handleInputEvent, returning Unit.
 */
package app.payment.webview;

import card.form.ui.FormEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CardInputEventHandler extends FunctionReferenceImpl implements Function1 {
    public CardInputEventHandler(Object form) {
        super(1, form, PaymentCardForm.class, "onInputEvent", "onInputEvent(Lcom/yandex/payment/sdk/ui/logic/InputEvent;)V", 0);
    }

    @Override
    public Object invoke(Object event) {
        // The generic entry point casts its argument to FormEvent, so any other argument type
        // throws ClassCastException.
        invoke((FormEvent) event);
        return Unit.INSTANCE;
    }

    public final void invoke(FormEvent event) {
        Intrinsics.checkNotNullParameter(event, "p0");
        // The receiver is the form that was given to the constructor.
        PaymentCardForm.handleInputEvent((PaymentCardForm) this.receiver, event);
    }
}
