/*
 * Task that CardForm posts to the main looper when the card number input gains focus; it puts the
 * form back into a number state chosen from the input's m flag.
 */
package card.form.ui;

import com.yandex.payment.sdk.ui.view.card.CardNumberInput;

import app.bradenix.coroutines.CardInputView;

import kotlin.jvm.internal.Intrinsics;

public final class StateUpdateRunnable implements Runnable {

    public final CardNumberInput cardNumberInput;
    public final CardForm form;

    public StateUpdateRunnable(CardNumberInput cardNumberInput, CardForm form) {
        this.cardNumberInput = cardNumberInput;
        this.form = form;
    }

    @Override
    public final void run() {
        CardNumberInput this_apply = this.cardNumberInput;
        CardForm this$0 = this.form;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Choose the state depending on input contents: valid -> CARD_NUMBER_VALID, otherwise CARD_NUMBER.
        boolean isValid = this_apply.m;
        this$0.setState(isValid ? CardInputView.State.CARD_NUMBER_VALID : CardInputView.State.CARD_NUMBER);
    }
}
