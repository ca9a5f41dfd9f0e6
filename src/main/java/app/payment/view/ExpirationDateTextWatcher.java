/*
 * Text watcher for the expiration date field. onTextChanged records whether the edit added
 * characters. afterTextChanged then, for insertions only, pads a lone month digit above 1 and
 * reports a text change. It also places a single ExpirationPaddingSpan on the second character and
 * runs validation with false.
 */
package app.payment.view;

import android.text.Editable;
import android.text.TextWatcher;

import app.payment.flow2.CardField;
import card.form.ui.FormEvent;

import com.yandex.payment.sdk.ui.view.ExpirationDateView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ExpirationDateTextWatcher implements TextWatcher {
    /**
     * Set in onTextChanged and read in afterTextChanged, which depends on that call order;
     * deletions leave it false, so erasing back to one digit does not pad again.
     */
    public boolean isInserting;
    public final ExpirationDateView view;

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        if (this.isInserting) {
            // A month cannot start with a digit above 1, so it gets a leading zero
            if (editable.length() == 1 && Character.getNumericValue(editable.charAt(0)) > 1) {
                ExpirationDateView expirationDateView = this.view;
                int i = ExpirationDateView.DEFAULT_FLAG;
                Objects.requireNonNull(expirationDateView);
                char charAt = editable.charAt(0);
                // Example: typing 5 turns "5" into "0" and then "05". These edits fire this
                // watcher again, but the nested call sees length 2, so padding does not repeat.
                editable.replace(0, 1, "0").append(charAt);
            }
            this.view.formEventCallback.invoke(new FormEvent.TextChangeEvent(CardField.EXPIRATION_DATE));
        }
        // Every old padding span is removed first, so after each edit at most one span exists.
        ExpirationPaddingSpan[] spans = editable.getSpans(0, editable.length(), ExpirationPaddingSpan.class);
        Intrinsics.checkNotNullExpressionValue(spans, "paddingSpans");
        for (ExpirationPaddingSpan span : spans) {
            editable.removeSpan(span);
        }
        ExpirationDateView expirationDateView = this.view;
        int i = ExpirationDateView.DEFAULT_FLAG;
        Objects.requireNonNull(expirationDateView);
        if (2 <= editable.length()) {
            // The span covers index 1, the second month digit, so " / " is drawn right after the
            // month; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            editable.setSpan(new ExpirationPaddingSpan(), 1, 2, 33);
        }
        this.view.validate(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // An insertion means more characters were added than replaced; typing one digit gives
        // before 0 and count 1, so the result is true.
        this.isInserting = count > before;
    }

    public ExpirationDateTextWatcher(ExpirationDateView expirationDateView) {
        this.view = expirationDateView;
    }
}
