/*
 * Builds a card number input from a text input layout. On each edit it strips non-digits, looks up
 * the card brand and tells the brand listener only when the brand differs from the last one, then
 * reports a text-change form event. validate runs the validator on the same digit string, shows or
 * clears the error, and passes a masked number to the callback only when the number passes.
 * CardInputLayout is the field pair the other card views reuse, and its reportEvents chains form
 * events onto a focus listener that is already set.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.payment.flow2.CardBrandInfo;
import app.payment.flow2.CardField;
import app.payment.flow2.FieldValidator;
import app.payment.flow2.StringValue3;
import app.payment.flow2.ValidationResult;
import app.payment.view.CardNumberFocusListener;
import card.form.ui.FormEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The card number field: finds the card brand as digits are typed and checks the number with its
 * validator when editing ends.
 */
public final class CardNumberView extends LinearLayout {
    public static final int DEFAULT_FLAG = 0;
    public final CardInputLayout b;
    /**
     * Starts as a no-op so the text watcher can call it before setInputEventListener runs;
     * callback and onCardTypeChanged start the same way.
     */
    public Function1<FormEvent, Unit> formEventCallback = event -> Unit.INSTANCE;
    /**
     * Null until setValidator; while it is null, b() returns null, so every number counts as
     * valid.
     */
    private FieldValidator<StringValue3> validator;
    private Function1<String, Unit> callback = number -> Unit.INSTANCE;
    private Function1<CardBrandInfo, Unit> onCardTypeChanged = type -> Unit.INSTANCE;
    /**
     * The last brand reported to onCardTypeChanged; the text watcher compares the next lookup
     * against it.
     */
    private CardBrandInfo cardType;

    public CardNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        b = new CardInputLayout(context);
        addView(b.b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        b.c.setInputType(InputType.TYPE_CLASS_NUMBER);
        b.c.setOnFocusChangeListener(new CardNumberFocusListener(this));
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
                // A reference comparison, so typing more digits of the same brand does not fire
                // the listener again.
                if (type != cardType) {
                    cardType = type;
                    onCardTypeChanged.invoke(type);
                }
                // Sent on every edit, whether or not the brand changed.
                formEventCallback.invoke(new FormEvent.TextChangeEvent(CardField.CARD_NUMBER));
            }
        });
    }

    /**
     * The digits entered, without spaces.
     */
    public final String getCardNumber() {
        Editable text = b.c.getText();
        // Spaces and other non-digits are removed, so "1234 5678" reads as "12345678".
        return text == null ? "" : text.toString().replaceAll("\\D", "");
    }

    public final EditText getFocusableInput() {
        return b.c;
    }

    /**
     * The validator's error for the number entered, or null when it is valid.
     */
    public final ValidationResult b() {
        return validator == null ? null : validator.validate(new StringValue3(getCardNumber()));
    }

    public final void validate(boolean showError) {
        ValidationResult error = b();
        // When showError is false, any error already shown is still cleared; a valid number also
        // clears it.
        if (error != null && showError) {
            b.b.setError(error.message);
        } else {
            b.b.setError(null);
        }
        // The callback fires only for a passing number, even when showError is false, and it
        // receives the masked form.
        if (error == null) {
            callback.invoke(mask(getCardNumber()));
        }
    }

    /**
     * Keeps the first six and last four digits and hides the rest.
     */
    private static String mask(String number) {
        // Ten digits or fewer come back unchanged, because keeping six at the start and four at
        // the end leaves nothing to hide.
        if (number.length() <= 10) {
            return number;
        }
        StringBuilder sb = new StringBuilder(number.substring(0, 6));
        // For the 16 digits 1234567890123456, positions 6 to 11 become stars, giving
        // 123456******3456.
        for (int i = 6; i < number.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(number.substring(number.length() - 4)).toString();
    }

    public final void setValidator(FieldValidator<StringValue3> validator) {
        Intrinsics.checkNotNullParameter(validator, "validator");
        this.validator = validator;
    }

    public final void setCallback(Function1<String, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public final void setOnCardTypeChangedListener(Function1<CardBrandInfo, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onCardTypeChanged = listener;
    }

    public final void setInputEventListener(Function1<FormEvent, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.formEventCallback = listener;
    }

    /**
     * A text input layout (b) with its edit text (c).
     */
    public static final class CardInputLayout {
        public final TextInputLayout b;
        public final TextInputEditText c;

        public CardInputLayout(Context context) {
            b = new TextInputLayout(context);
            // The edit text is built with the layout's context and added as its child, so errors
            // set on b appear with c.
            c = new TextInputEditText(b.getContext());
            b.addView(c);
        }

        /**
         * Reports the field's text changes and focus changes to [listener] as events of [field];
         * a focus listener already set keeps running first.
         */
        public final void reportEvents(Function1<? super FormEvent, ?> listener, CardField field) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            c.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    listener.invoke(new FormEvent.TextChangeEvent(field));
                }
            });
            // The listener is read before it is replaced, so one set earlier, such as the view's
            // own, still runs; calling this twice chains both wrappers.
            android.view.View.OnFocusChangeListener previous = c.getOnFocusChangeListener();
            c.setOnFocusChangeListener((view, hasFocus) -> {
                if (previous != null) {
                    previous.onFocusChange(view, hasFocus);
                }
                listener.invoke(new FormEvent.FocusChangeEvent(hasFocus, field));
            });
        }
    }
}
