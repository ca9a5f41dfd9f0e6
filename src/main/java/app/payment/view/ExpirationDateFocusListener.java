/*
 * Focus listener for the expiration date field. It reports each focus change to the view's form
 * event callback as a FocusChangeEvent tagged EXPIRATION_DATE.
 */
package app.payment.view;

import android.view.View;

import app.payment.flow2.CardField;
import card.form.ui.FormEvent;

import com.yandex.payment.sdk.ui.view.ExpirationDateView;

import kotlin.jvm.internal.Intrinsics;

public final class ExpirationDateFocusListener implements View.OnFocusChangeListener {
    public final ExpirationDateView view;

    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        ExpirationDateView expirationDateView = this.view;
        int i = ExpirationDateView.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(expirationDateView, "this$0");
        expirationDateView.formEventCallback.invoke(new FormEvent.FocusChangeEvent(hasFocus, CardField.EXPIRATION_DATE));
        // Gaining focus only reports the event; validation waits until the field loses focus.
        if (!hasFocus) {
            expirationDateView.validate(true);
        }
    }

    public ExpirationDateFocusListener(ExpirationDateView expirationDateView) {
        this.view = expirationDateView;
    }
}
