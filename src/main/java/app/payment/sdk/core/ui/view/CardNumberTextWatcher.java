package app.payment.sdk.core.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tells [listener] each time the text of a card number field has changed.
 */
public final class CardNumberTextWatcher extends AfterChangeTextWatcher {
    public CardNumberTextWatcher(Function0<Unit> listener) {
        super(listener);
    }
}
