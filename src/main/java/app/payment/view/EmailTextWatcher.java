package app.payment.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.yandex.payment.sdk.ui.view.EmailView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Re-checks the email on every edit without showing an error; the error is shown when the field
 * loses focus (EmailFocusListener).
 */
public final class EmailTextWatcher implements TextWatcher {
    public final EmailView view;

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        this.view.validate(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public EmailTextWatcher(EmailView emailView) {
        this.view = emailView;
    }
}
