/*
 * Handles pay for a new card without binding it here: after posting loading and a disabled button,
 * it wraps the card as a NEW_CARD payment option and hands it to the action given at construction.
 * It posts no later result, redirect or reset state itself, so anything that moves the screen out
 * of loading has to come from elsewhere.
 */
package app.ui.cardsheet;

import app.payment.mapping.PaymentMappersKt;
import payment.model.PaymentOption2;
import payment.model.PaymentSource;
import app.bradenix.coroutines.CoroutineUtils;
import app.payment.flow2.CardInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NewCardPaymentViewModel extends PaymentViewModel {
    /**
     * Invoked once per pay with the built option; the constructor rejects a null action.
     */
    public Function1<PaymentOption2, Unit> onPaymentAction;

    public NewCardPaymentViewModel(Function1<? super PaymentOption2, Unit> function1) {
        super();
        Intrinsics.checkNotNullParameter(function1, "action");
        this.onPaymentAction = (Function1<PaymentOption2, Unit>) function1;
    }

    @Override // app.ui.cardsheet.PaymentViewModel
    public void pay(CardInfo cardInfo) {
        Intrinsics.checkNotNullParameter(cardInfo, "card");
        this.resultState.postValue(ResultState.Loading.INSTANCE);
        this.buttonState.postValue(ButtonState.Disabled.INSTANCE);
        Function1<PaymentOption2, Unit> function1 = this.onPaymentAction;
        int i = PaymentOption2.COMPANION;
        Intrinsics.checkNotNullParameter(cardInfo, "card");
        // The method is built from the literal NEW_CARD type and the card, then mapped to a
        // PaymentSource that travels in the option alongside the raw card info.
        PaymentSource paymentOption = PaymentMappersKt.toPaymentOption(CoroutineUtils.createPaymentMethod("NEW_CARD", cardInfo));
        function1.invoke(new PaymentOption2.NewCardOption(paymentOption, cardInfo));
    }
}
