/*
 * Handles the use-SMS click by firing the countdown wrapper's button callback only once no seconds
 * remain, so clicks made while the countdown runs do nothing.
 */
package com.yandex.passport.internal.ui.domik.call;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class UseSmsClickListener implements View.OnClickListener {
    public final /* synthetic */ CallConfirmFragment fragment;

    public /* synthetic */ UseSmsClickListener(CallConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CallConfirmFragment fragment = this.fragment;
        CallConfirmFragment.Companion companion = CallConfirmFragment.companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SmsCountdownTimer smsCountdownTimer = fragment.menuUseSmsWrapper;
        // The wrapper is a late-initialized field; a click before the fragment sets it throws an
        // uninitialized-property exception.
        if (smsCountdownTimer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuUseSmsWrapper");
            throw null;
        }
        if (smsCountdownTimer.getRemainingSeconds() <= 0) {
            smsCountdownTimer.onButtonClicked.invoke();
        }
    }
}
