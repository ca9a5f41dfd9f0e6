/*
 * Wraps a CardInputLayout as a numeric entry of at most four digits holding an expiry date as MMYY
 * with no separator. Each edit tells the callback whether all four digits are present. Losing
 * focus splits the text into month and year, runs the validator, and hands onError its message or
 * null. The keyboard's editor action goes only to onKeyboardAction. a() runs the same check on
 * demand.
 */
package com.yandex.payment.sdk.ui.view.card;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.payment.sdk.ui.view.CardNumberView;

import app.payment.flow2.ExpiryDateField;
import app.payment.flow2.FieldValidator;
import app.payment.flow2.ValidationResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The expiry date field of the prebuilt card form, typed as MMYY. The callback hears true once all
 * four digits are in, false on other edits.
 */
public final class ExpirationDateInput extends FrameLayout {
    public final CardNumberView.CardInputLayout b;
    private FieldValidator<ExpiryDateField> validator;
    private Function1<? super Boolean, Unit> callback = complete -> Unit.INSTANCE;
    private Function1<? super String, Unit> onError = error -> Unit.INSTANCE;
    private Function0<Unit> onKeyboardAction = () -> Unit.INSTANCE;

    public ExpirationDateInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        b = new CardNumberView.CardInputLayout(context);
        addView(b.b);
        b.c.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the text at four digits, so the length test in afterTextChanged is true exactly
        // when the date is full.
        b.c.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        b.c.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example "12" gives false and "1225" gives true; deleting a digit from a full
                // date gives false again.
                callback.invoke(s.length() == 4);
            }
        });
        b.c.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                ValidationResult error = validate();
                onError.invoke(error == null ? null : error.message);
            }
        });
        b.c.setOnEditorActionListener((view, actionId, event) -> {
            onKeyboardAction.invoke();
            // Returning true marks the action as handled, so only onKeyboardAction reacts to it.
            return true;
        });
    }

    private ValidationResult validate() {
        Editable text = b.c.getText();
        String digits = text == null ? "" : text.toString();
        // Splits MMYY into its parts: "1" gives month "1" and year "", "123" gives "12" and "3",
        // and "1225" gives "12" and "25". The validator sees partial parts as they are.
        String month = digits.length() < 2 ? digits : digits.substring(0, 2);
        String year = digits.length() < 2 ? "" : digits.substring(2);
        // With no validator the result is null, which a() counts as valid.
        return validator == null ? null : validator.validate(new ExpiryDateField(month, year));
    }

    /**
     * Whether the date entered passes the validator.
     */
    public final boolean a() {
        return validate() == null;
    }

    public final void setValidator(FieldValidator<ExpiryDateField> validator) {
        Intrinsics.checkNotNullParameter(validator, "validator");
        this.validator = validator;
    }

    public final void setCallback(Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
    }

    public final void setOnError(Function1<? super String, Unit> onError) {
        this.onError = onError;
    }

    public final void setOnKeyboardAction(Function0<Unit> onKeyboardAction) {
        this.onKeyboardAction = onKeyboardAction;
    }

    /** Reports the field's text and focus changes to [listener] as form events. */
    public final void setInputEventListener(Function1<? super card.form.ui.FormEvent, ?> listener) {
        b.reportEvents(listener, app.payment.flow2.CardField.EXPIRATION_DATE);
    }
}
