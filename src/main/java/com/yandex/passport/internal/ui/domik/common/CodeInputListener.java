/*
 * Reacts to confirmation code input on the SMS fragment: it submits the code when the widget
 * reports the entry as complete, and it clears the error on every call.
 */
package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.internal.widget.ConfirmationCodeInput;

public final class CodeInputListener implements ConfirmationCodeInput.CodeEnteredListener {
    public final DomikSmsFragmentBase fragment;

    public CodeInputListener(DomikSmsFragmentBase domikSmsFragmentBase) {
        this.fragment = domikSmsFragmentBase;
    }

    @Override // com.yandex.passport.internal.widget.ConfirmationCodeInput.CodeEnteredListener
    public final void onCodeEntered(String str, boolean z) {
        DomikSmsFragmentBase fragment = this.fragment;
        // The flag z marks a finished code; partial input only clears the error, and the error is
        // also cleared after a submit.
        if (z) {
            fragment.submitCode();
        }
        fragment.hideError();
    }
}
