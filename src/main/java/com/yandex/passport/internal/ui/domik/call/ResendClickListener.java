/*
 * Handles a click on the resend control by calling the fragment's code submission, the same call
 * the code input makes once a code is complete; the clicked view is ignored.
 */
package com.yandex.passport.internal.ui.domik.call;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ResendClickListener implements View.OnClickListener {
    public final /* synthetic */ CallConfirmFragment fragment;

    public /* synthetic */ ResendClickListener(CallConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        CallConfirmFragment fragment = this.fragment;
        CallConfirmFragment.Companion companion = CallConfirmFragment.companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.submitCode();
    }
}
