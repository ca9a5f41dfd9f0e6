/*
 * Wraps a shared CardInputLayout as a numeric CVN input with hidden digits, and setCardType sets
 * its maximum length from the card brand. validate asks the validator about the raw text, shows or
 * clears the error, and then calls the callback whether or not the CVN passes.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.payment.flow2.CardBrandInfo;
import app.payment.flow2.FieldValidator;
import app.payment.flow2.StringValue;
import app.payment.flow2.ValidationResult;
import app.payment.view.CvnFocusListener;
import card.form.ui.FormEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The CVN field; its length follows the card brand.
 */
public final class CvnView extends LinearLayout {
    public static final int DEFAULT_FLAG = 0;
    public final CardNumberView.CardInputLayout b;
    public Function1<FormEvent, Unit> formEventCallback = event -> Unit.INSTANCE;
    /**
     * Null until setValidator; while it is null, c() reports no error.
     */
    private FieldValidator<StringValue> validator;
    private Function0<Unit> callback = () -> Unit.INSTANCE;

    public CvnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        b = new CardNumberView.CardInputLayout(context);
        addView(b.b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        b.c.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        b.c.setOnFocusChangeListener(new CvnFocusListener(this));
    }

    public final String getCvn() {
        Editable text = b.c.getText();
        // Unlike the card number, this text is returned as it is, without stripping non-digits.
        return text == null ? "" : text.toString();
    }

    public final void setCardType(CardBrandInfo cardType) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        // Replaces any earlier filters with a single length cap; a brand with cvcLength 3 stops
        // input at three characters.
        b.c.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardType.cvcLength)});
    }

    /**
     * The validator's error for the CVN entered, or null when it is valid.
     */
    public final ValidationResult c() {
        return validator == null ? null : validator.validate(new StringValue(getCvn()));
    }

    public final void validate(boolean showError) {
        ValidationResult error = c();
        // When showError is false, an existing error is cleared, so a silent check also removes a
        // stale message.
        b.b.setError(error != null && showError ? error.message : null);
        // Invoked on every validation, valid or not, so the listener must call c() itself if it
        // needs the result.
        callback.invoke();
    }

    public final void setValidator(FieldValidator<StringValue> validator) {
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
