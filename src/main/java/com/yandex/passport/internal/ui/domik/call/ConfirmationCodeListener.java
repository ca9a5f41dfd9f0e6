/*
 * Forwards each change of the confirmation code input to CallConfirmFragment: a completed code is
 * submitted first, and then the fragment's input-changed handler runs for every change, completed
 * or not.
 */
package com.yandex.passport.internal.ui.domik.call;

import com.yandex.passport.internal.widget.ConfirmationCodeInput;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationCodeListener implements ConfirmationCodeInput.OnCodeChangedListener {
    public final /* synthetic */ CallConfirmFragment fragment;

    public /* synthetic */ ConfirmationCodeListener(CallConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.yandex.passport.internal.widget.ConfirmationCodeInput.OnCodeChangedListener
    public final void onCodeChanged(String str, boolean completed) {
        CallConfirmFragment fragment = this.fragment;
        CallConfirmFragment.Companion companion = CallConfirmFragment.companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        // The completed flag, not the text, decides whether the code is submitted; the string
        // argument is only checked for null.
        if (completed) {
            fragment.submitCode();
        }
        fragment.onInputChanged();
    }
}
