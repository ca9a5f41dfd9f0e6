package lambdas;

import app.payment.webview.PaymentCardForm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the text of a {@link PaymentCardForm} field changes: the form reports its validity
 * again. kind names the field: 0 card number, 1 expiry date.
 */
public final class TextChangeListener implements Function0<Unit> {
    public final int kind;
    public final PaymentCardForm form;

    public TextChangeListener(int kind, PaymentCardForm form) {
        this.kind = kind;
        this.form = form;
    }

    @Override
    public Unit invoke() {
        PaymentCardForm.notifyValidationEnd(form);
        return Unit.INSTANCE;
    }
}
