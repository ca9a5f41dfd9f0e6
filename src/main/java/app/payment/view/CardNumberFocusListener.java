/*
 * Focus listener for the card number field. It reports each focus change to the view's form event
 * callback as a FocusChangeEvent tagged CARD_NUMBER.
 */
package app.payment.view;

import android.view.View;

import app.payment.flow2.CardField;
import card.form.ui.FormEvent;

import com.yandex.payment.sdk.ui.view.CardNumberView;

import kotlin.jvm.internal.Intrinsics;

public final class CardNumberFocusListener implements View.OnFocusChangeListener {
    public final CardNumberView view;

    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        CardNumberView cardNumberView = this.view;
        int i = CardNumberView.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(cardNumberView, "this$0");
        cardNumberView.formEventCallback.invoke(new FormEvent.FocusChangeEvent(hasFocus, CardField.CARD_NUMBER));
        // Validation runs only when focus leaves the field; gaining focus only reports the event.
        if (!hasFocus) {
            cardNumberView.validate(true);
        }
    }

    public CardNumberFocusListener(CardNumberView cardNumberView) {
        this.view = cardNumberView;
    }
}
