/*
 * SMS-code screen of the phone-binding flow, built on the shared SMS screen. It handles the same
 * server codes as the phone-number screen. Confirmed-phone codes finish binding with the current
 * track, token or account errors trigger re-login with the track's account, and other codes go to
 * the base class. Code entry is locked while a request is loading.
 */
package com.yandex.passport.internal.ui.bind_phone.sms;

import com.yandex.passport.internal.analytics.BindEvent;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.common.DomikSmsFragmentBase;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class SmsFragment extends DomikSmsFragmentBase {
    public static final String TAG = SmsFragment.class.getCanonicalName();
    public EventReporter2 eventReporter;

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent passportProcessGlobalComponent) {
        this.eventReporter = passportProcessGlobalComponent.getEventReporter();
        return getDomikComponent().newBindPhoneSmsViewModel();
    }

    @Override
    public void onAuthError(ErrorCode errorCode) {
        String code = errorCode.code;
        // The code string goes to the event reporter for every error. In the two handled branches
        // the stateful reporter then receives the whole ErrorCode rather than only its code
        // string.
        this.eventReporter.reportError(code);
        if ("phone_secure.bound_and_confirmed".equals(code) || "phone.confirmed".equals(code)) {
            this.statefulReporter.reportEvent(BindEvent.phoneConfirmed);
            getDomikComponent().getDomikRouter().finishPhoneBinding((BindPhoneTrack) this.track);
            this.statefulReporter.reportError(errorCode);
        } else if ("oauth_token.invalid".equals(code) || "account.not_found".equals(code)) {
            this.statefulReporter.reportEvent(BindEvent.relogin);
            DomikRouter domikRouter = getDomikComponent().getDomikRouter();
            BindPhoneTrack currentTrack = (BindPhoneTrack) this.track;
            // A null router or track fails fast with NullPointerException before the account is
            // read for re-login.
            Objects.requireNonNull(domikRouter);
            Intrinsics.checkNotNullParameter(currentTrack, "currentTrack");
            domikRouter.relogin(currentTrack.domikResult.getAccount(), false, false, true);
            this.statefulReporter.reportError(errorCode);
        } else {
            super.onAuthError(errorCode);
        }
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        super.onLoadingChanged(loading);
        // The code input becomes read-only while a request is in flight and editable again when
        // loading ends, so the code cannot be changed mid-check.
        this.codeInput.setEditable(!loading);
    }

    @Override
    public DomikStatefulReporter.Type getStatefulReporterType() {
        return DomikStatefulReporter.Type.BIND_PHONE_SMS;
    }
}
