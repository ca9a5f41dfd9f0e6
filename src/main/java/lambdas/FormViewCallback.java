package lambdas;

import app.payment.webview.PaymentCardForm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The callback a field of a {@link PaymentCardForm} runs when its check ends: the form reports its
 * validity again. kind names the field: 0 personal info, 1 expiry date, 2 CVN.
 */
public final class FormViewCallback implements Function0<Unit> {
    public final int kind;
    public final PaymentCardForm form;

    public FormViewCallback(int kind, PaymentCardForm form) {
        this.kind = kind;
        this.form = form;
    }

    @Override
    public Unit invoke() {
        PaymentCardForm.notifyValidationEnd(form);
        return Unit.INSTANCE;
    }
}
