/*
 * Zero-argument action for the SMS fragment: it logs a resend SMS event for the code entry screen,
 * then asks the view model, cast to the SMS requester type, for a new SMS on the current track.
 */
package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;

import kotlin.jvm.functions.Function0;

public final class ResendSmsAction implements Function0 {
    public final DomikSmsFragmentBase fragment;

    public ResendSmsAction(DomikSmsFragmentBase domikSmsFragmentBase) {
        this.fragment = domikSmsFragmentBase;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DomikSmsFragmentBase fragment = this.fragment;
        fragment.statefulReporter.reportEvent(DomikStatefulReporter.Screen.SMS_CODE_ENTRY, DomikStatefulReporter.Event.RESEND_SMS);
        ((DomikSmsFragmentBase.SmsRequester) fragment.viewModel).requestSms(fragment.currentTrack);
        // The view model must implement the SMS requester type or the cast throws; null is
        // returned because the action has no result.
        return null;
    }
}
