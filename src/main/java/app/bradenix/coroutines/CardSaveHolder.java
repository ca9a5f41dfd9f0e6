package app.bradenix.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import payment.model.CardBrand;

/**
 * A card form that a CardInputHolder attaches: it takes the holder's listeners and the choice to
 * save the card when paying.
 */
public interface CardSaveHolder {
    void setOnStateChangeListener(Function1<? super CardInputView.State, Unit> listener);

    void setMaskedCardNumberListener(Function1<? super String, Unit> listener);

    void setCardPaymentSystemListener(Function1<? super CardBrand, Unit> listener);

    void setSaveCardOnPayment(boolean saveCard);
}
