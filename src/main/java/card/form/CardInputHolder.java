/*
 * Implements CardInputView on top of a CardSaveHolder form that can be swapped at any time. The
 * listeners are kept in fields so attachView can move them from the old form to the new one, while
 * reset and submit are forwarded to whichever form is attached and do nothing when none is.
 */
package card.form;

import payment.model.CardBrand;
import app.bradenix.coroutines.BindingMode;
import app.bradenix.coroutines.CardInputView;
import app.bradenix.coroutines.CardSaveHolder;
import app.payment.view.CardFormView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CardInputHolder implements CardInputView {
    public CardSaveHolder view;
    public final BindingMode mode;
    public Function1<? super CardBrand, Unit> cardSystemListener;
    public Function1<? super String, Unit> maskedCardNumberListener;
    public Function1<? super CardInputView.State, Unit> onStateChangeListener;

    public CardInputHolder(BindingMode bindingMode) {
        Intrinsics.checkNotNullParameter(bindingMode, "mode");
        this.mode = bindingMode;
    }

    /**
     * Clears all three listeners on the old form before installing the stored ones on the new
     * form; passing null only detaches the current form.
     */
    public final void attachView(CardSaveHolder cardForm) {
        CardSaveHolder cardSaveHolder = this.view;
        if (cardSaveHolder != null) {
            cardSaveHolder.setOnStateChangeListener(null);
            cardSaveHolder.setMaskedCardNumberListener(null);
            cardSaveHolder.setCardPaymentSystemListener(null);
        }
        if (cardForm != null) {
            cardForm.setOnStateChangeListener(this.onStateChangeListener);
            cardForm.setMaskedCardNumberListener(this.maskedCardNumberListener);
            cardForm.setCardPaymentSystemListener(this.cardSystemListener);
        }
        this.view = cardForm;
    }

    @Override // app.bradenix.coroutines.CardInputView
    public BindingMode getMode() {
        return this.mode;
    }

    @Override // app.bradenix.coroutines.CardInputView
    public void reset() {
        // The attached holder is cast to CardFormView, so any other CardSaveHolder makes this
        // throw ClassCastException; with no form attached nothing is reset.
        CardSaveHolder cardSaveHolder = this.view;
        if (cardSaveHolder != null) {
            ((CardFormView) cardSaveHolder).reset();
        }
    }

    @Override // app.bradenix.coroutines.CardInputView
    public void setOnStateChangeListener(Function1<? super CardInputView.State, Unit> function1) {
        // Stored so that a later attachView reapplies it, and pushed to the current form at once.
        this.onStateChangeListener = function1;
        CardSaveHolder cardSaveHolder = this.view;
        if (cardSaveHolder != null) {
            cardSaveHolder.setOnStateChangeListener(function1);
        }
    }

    @Override // app.bradenix.coroutines.CardInputView
    public void submit() {
        // Same cast rule as reset; without a form the submit is dropped. Valid details are handed
        // on, and a valid card number moves the form on to the card details.
        CardSaveHolder cardSaveHolder = this.view;
        if (cardSaveHolder != null) {
            ((CardFormView) cardSaveHolder).submit();
            ((CardFormView) cardSaveHolder).getCardForm().advanceIfValid();
        }
    }
}
