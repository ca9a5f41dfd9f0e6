package app.payment.sdk.core.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tells [listener] each time the text of an expiry date field has changed.
 */
public final class ExpiryTextWatcher extends AfterChangeTextWatcher {
    public ExpiryTextWatcher(Function0<Unit> listener) {
        super(listener);
    }
}
