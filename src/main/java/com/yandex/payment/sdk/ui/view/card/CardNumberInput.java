/*
 * Wraps a shared CardInputLayout for the prebuilt card form and drives it through callbacks. Each
 * edit looks up the brand and re-runs the validator. It reports validity to onFinish only when
 * validity flips, and clears the error through onError while the number is valid. Losing focus
 * reports the validator's message or null to onError, gaining focus calls onFocus, and any
 * keyboard action goes to onKeyboardAction.
 */
package com.yandex.payment.sdk.ui.view.card;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.payment.sdk.ui.view.CardNumberView;

import app.payment.flow2.CardBrandInfo;
import app.payment.flow2.FieldValidator;
import app.payment.flow2.StringValue3;
import app.payment.flow2.ValidationResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The card number field of the prebuilt card form. m tells whether the number entered passes the
 * validator; onFinish hears each change of it.
 */
public final class CardNumberInput extends FrameLayout {
    public final CardNumberView.CardInputLayout b;
    /**
     * Starts false, so the first edit that yields a valid number calls onFinish(true); with no
     * validator set, any edit counts as valid.
     */
    public boolean m;
    private a state = a.FULL;
    /**
     * Null until setValidator; while it is null, every number is valid.
     */
    private FieldValidator<StringValue3> validator;
    private CardBrandInfo cardType;
    private Function1<? super Boolean, Unit> onFinish = valid -> Unit.INSTANCE;
    private Function1<? super CardBrandInfo, Unit> onCardTypeChanged = type -> Unit.INSTANCE;
    private Function0<Unit> onFocus = () -> Unit.INSTANCE;
    private Function1<? super String, Unit> onError = error -> Unit.INSTANCE;
    private Function0<Unit> onKeyboardAction = () -> Unit.INSTANCE;

    public CardNumberInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        b = new CardNumberView.CardInputLayout(context);
        addView(b.b);
        b.c.setInputType(InputType.TYPE_CLASS_NUMBER);
        b.c.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                CardBrandInfo type = CardBrandInfo.Companion.forNumber(getCardNumber());
                if (type != cardType) {
                    cardType = type;
                    onCardTypeChanged.invoke(type);
                }
                // Checks the whole digit string on every keystroke.
                boolean valid = validate() == null;
                if (valid != m) {
                    m = valid;
                    onFinish.invoke(valid);
                }
                // Errors are cleared while the user types but set only on focus loss, so a
                // half-typed number shows no error.
                if (valid) {
                    onError.invoke(null);
                }
            }
        });
        b.c.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                onFocus.invoke();
            } else {
                ValidationResult error = validate();
                // A null message tells the listener to clear the error.
                onError.invoke(error == null ? null : error.message);
            }
        });
        b.c.setOnEditorActionListener((view, actionId, event) -> {
            onKeyboardAction.invoke();
            // Returning true consumes every editor action, so the keyboard's default handling,
            // such as moving focus, does not run.
            return true;
        });
    }

    private ValidationResult validate() {
        return validator == null ? null : validator.validate(new StringValue3(getCardNumber()));
    }

    /**
     * The digits entered, without spaces.
     */
    public final String getCardNumber() {
        Editable text = b.c.getText();
        return text == null ? "" : text.toString().replaceAll("\\D", "");
    }

    public final a getState() {
        return state;
    }

    /**
     * MASKED leaves the end of the number in sight, for the collapsed field.
     */
    public final void setState(a state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        if (state == a.MASKED) {
            // Setting the selection to the text length puts the cursor after the last digit;
            // setting FULL leaves the cursor where it is.
            b.c.setSelection(b.c.length());
        }
    }

    public final void setValidator(FieldValidator<StringValue3> validator) {
        Intrinsics.checkNotNullParameter(validator, "validator");
        this.validator = validator;
    }

    public final void setOnFinish(Function1<? super Boolean, Unit> onFinish) {
        this.onFinish = onFinish;
    }

    public final void setOnCardTypeChangedListener(Function1<? super CardBrandInfo, Unit> listener) {
        this.onCardTypeChanged = listener;
    }

    public final void setOnFocus(Function0<Unit> onFocus) {
        this.onFocus = onFocus;
    }

    public final void setOnError(Function1<? super String, Unit> onError) {
        this.onError = onError;
    }

    public final void setOnKeyboardAction(Function0<Unit> onKeyboardAction) {
        this.onKeyboardAction = onKeyboardAction;
    }

    /**
     * How the number shows: in full, or collapsed to its end.
     */
    public enum a {
        FULL,
        MASKED
    }

    /** Reports the field's text and focus changes to [listener] as form events. */
    public final void setInputEventListener(Function1<? super card.form.ui.FormEvent, ?> listener) {
        // Adds a second text watcher and wraps the constructor's focus listener, which still runs
        // before the form event is sent.
        b.reportEvents(listener, app.payment.flow2.CardField.CARD_NUMBER);
    }
}
