/*
 * Wraps a CardInputLayout as a numeric, masked CVN entry whose maximum length setCardType sets
 * from the card brand. Every text edit fires the parameterless callback. Losing focus runs the
 * validator on the current text and hands onError the failure message, or null when the text
 * passes or no validator is set. b() runs the same check on demand, and a() focuses b.c and asks
 * the input method to show the keyboard.
 */
package com.yandex.payment.sdk.ui.view.card;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.yandex.payment.sdk.ui.view.CardNumberView;

import app.payment.flow2.CardBrandInfo;
import app.payment.flow2.FieldValidator;
import app.payment.flow2.StringValue;
import app.payment.flow2.ValidationResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The CVN field of the prebuilt card form; its length follows the card brand.
 */
public final class CvnInput extends FrameLayout {
    public final CardNumberView.CardInputLayout b;
    private FieldValidator<StringValue> validator;
    /**
     * Both listeners start as no-ops, so edits and focus changes that happen before the host sets
     * them do nothing rather than fail.
     */
    private Function0<Unit> callback = () -> Unit.INSTANCE;
    private Function1<? super String, Unit> onError = error -> Unit.INSTANCE;

    public CvnInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        b = new CardNumberView.CardInputLayout(context);
        addView(b.b);
        // Numeric password input, so the keyboard shows digits and the entered CVN is masked.
        b.c.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        b.c.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change of the text, typed or set in code, and passes no value
                // along.
                callback.invoke();
            }
        });
        b.c.setOnFocusChangeListener((view, hasFocus) -> {
            // Checks only when focus leaves, so no error appears while digits are still being
            // typed.
            if (!hasFocus) {
                ValidationResult error = validate();
                onError.invoke(error == null ? null : error.message);
            }
        });
    }

    private ValidationResult validate() {
        Editable text = b.c.getText();
        // Null text is checked as an empty string; with no validator set the result is null, which
        // b() counts as valid.
        return validator == null ? null : validator.validate(new StringValue(text == null ? "" : text.toString()));
    }

    /**
     * Moves focus to the field and opens the keyboard.
     */
    public final void a() {
        b.c.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // getSystemService may give null, and then only the focus moves.
            imm.showSoftInput(b.c, 0);
        }
    }

    /**
     * Whether the CVN entered passes the validator.
     */
    public final boolean b() {
        return validate() == null;
    }

    public final void setCardType(CardBrandInfo cardType) {
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        // Replaces any earlier filters; the limit applies to later edits, so text longer than a
        // new, shorter cvcLength stays until it is edited.
        b.c.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardType.cvcLength)});
    }

    public final void setValidator(FieldValidator<StringValue> validator) {
        Intrinsics.checkNotNullParameter(validator, "validator");
        // A new validator is used from the next check on; the current text is not checked again
        // here.
        this.validator = validator;
    }

    public final void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    public final void setOnError(Function1<? super String, Unit> onError) {
        this.onError = onError;
    }

    /** Reports the field's text and focus changes to [listener] as form events. */
    public final void setInputEventListener(Function1<? super card.form.ui.FormEvent, ?> listener) {
        b.reportEvents(listener, app.payment.flow2.CardField.CVN);
    }
}
