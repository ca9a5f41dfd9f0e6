package app.payment.sdk.core.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tells [listener] each time the text of its field has changed; the card number and expiry fields use it.
 */
public class AfterChangeTextWatcher implements TextWatcher {
    public final Function0<Unit> listener;

    public AfterChangeTextWatcher(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.invoke();
    }
}
