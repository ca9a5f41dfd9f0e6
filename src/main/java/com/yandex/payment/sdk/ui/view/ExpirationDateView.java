/*
 * Wraps a shared CardInputLayout as a numeric expiry date input, reads its digits as month and
 * year, and validates the two together as one ExpiryDateField. The constructor attaches the text
 * watcher and the focus listener. validate shows or clears the error and then always calls the
 * callback.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.payment.flow2.ExpiryDateField;
import app.payment.flow2.FieldValidator;
import app.payment.flow2.ValidationResult;
import app.payment.view.ExpirationDateFocusListener;
import app.payment.view.ExpirationDateTextWatcher;
import card.form.ui.FormEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The expiry date field, typed as MMYY (a padding span shows the gap after the month).
 */
public final class ExpirationDateView extends LinearLayout {
    public static final int DEFAULT_FLAG = 0;
    public final CardNumberView.CardInputLayout b;
    public Function1<FormEvent, Unit> formEventCallback = event -> Unit.INSTANCE;
    private FieldValidator<ExpiryDateField> validator;
    private Function0<Unit> callback = () -> Unit.INSTANCE;

    public ExpirationDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        b = new CardNumberView.CardInputLayout(context);
        addView(b.b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        b.c.setInputType(InputType.TYPE_CLASS_NUMBER);
        b.c.addTextChangedListener(new ExpirationDateTextWatcher(this));
        b.c.setOnFocusChangeListener(new ExpirationDateFocusListener(this));
    }

    /**
     * Non-digits are dropped so that a separator in the text does not shift the split between
     * month and year.
     */
    private String digits() {
        Editable text = b.c.getText();
        return text == null ? "" : text.toString().replaceAll("\\D", "");
    }

    public final String getExpirationMonth() {
        String digits = digits();
        // The month is the first two digits: "1225" gives "12", and a lone "1" comes back as it is
        // while the user types.
        return digits.length() < 2 ? digits : digits.substring(0, 2);
    }

    public final String getExpirationYear() {
        String digits = digits();
        // Everything after the month is the year: "1225" gives "25", and fewer than two digits
        // give an empty year.
        return digits.length() < 2 ? "" : digits.substring(2);
    }

    /**
     * The validator's error for the date entered, or null when it is valid.
     */
    public final ValidationResult b() {
        // While no validator is set, the date always passes.
        return validator == null ? null : validator.validate(new ExpiryDateField(getExpirationMonth(), getExpirationYear()));
    }

    public final void validate(boolean showError) {
        ValidationResult error = b();
        b.b.setError(error != null && showError ? error.message : null);
        // Runs whether or not the date is valid.
        callback.invoke();
    }

    public final void setValidator(FieldValidator<ExpiryDateField> validator) {
        Intrinsics.checkNotNullParameter(validator, "validator");
        this.validator = validator;
    }

    public final void setCallback(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public final void setInputEventListener(Function1<FormEvent, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.formEventCallback = listener;
    }
}
