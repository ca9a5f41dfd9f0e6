/*
 * Phone-number screen of the phone-binding flow, built on the shared auto-fill phone screen. It
 * gets the event reporter and a bind-phone view model from the injected components. It pre-fills
 * the input from the track and can lock it. On submit it stores the typed number in the track and
 * then starts the binding coroutine. Server codes meaning the phone is already confirmed finish
 * binding, codes meaning the token or account is gone send the user to re-login, and any other
 * code falls back to the base screen's handling.
 */
package com.yandex.passport.internal.ui.bind_phone.phone_number;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.DomikEvent;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.common.PhoneNumberAutoFillFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class PhoneNumberFragment extends PhoneNumberAutoFillFragment {
    public static final String TAG = PhoneNumberFragment.class.getCanonicalName();
    /**
     * Assigned in createViewModel, so it is null until the view model has been created.
     * onAuthError and onPhoneNumberFilled both dereference it.
     */
    public EventReporter2 eventReporter;

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent passportProcessGlobalComponent) {
        this.eventReporter = passportProcessGlobalComponent.getEventReporter();
        return getDomikComponent().newBindPhoneNumberViewModel();
    }

    @Override
    public void onAuthError(ErrorCode errorCode) {
        // Every code goes to the event reporter first, whichever branch then handles it. For
        // example, "phone.confirmed" is reported and then treated as success, so binding finishes
        // with the current track.
        String code = errorCode.code;
        this.eventReporter.reportError(code);
        if ("phone_secure.bound_and_confirmed".equals(code) || "phone.confirmed".equals(code)) {
            this.statefulReporter.reportEvent(DomikEvent.phoneConfirmed);
            getDomikComponent().getDomikRouter().finishPhoneBinding((BindPhoneTrack) this.track);
            this.statefulReporter.reportError(code);
        } else if ("oauth_token.invalid".equals(code) || "account.not_found".equals(code)) {
            this.statefulReporter.reportEvent(DomikEvent.relogin);
            DomikRouter domikRouter = getDomikComponent().getDomikRouter();
            BindPhoneTrack currentTrack = (BindPhoneTrack) this.track;
            // These checks throw NullPointerException on a null router or track before relogin is
            // reached.
            Objects.requireNonNull(domikRouter);
            Intrinsics.checkNotNullParameter(currentTrack, "currentTrack");
            domikRouter.relogin(currentTrack.domikResult.getAccount(), false, false, true);
            this.statefulReporter.reportError(code);
        } else {
            super.onAuthError(errorCode);
        }
    }

    @Override
    public DomikStatefulReporter.Type getStatefulReporterType() {
        return DomikStatefulReporter.Type.BIND_PHONE_NUMBER;
    }

    @Override
    public void onPhoneNumberFilled() {
        EventReporter2 reporter = this.eventReporter;
        ArrayMap<String, String> params = new ArrayMap<>();
        EventReporter analyticsTracker = reporter.analyticsTracker;
        AnalyticsEvents.BindPhone.Companion companion = AnalyticsEvents.BindPhone.Companion;
        analyticsTracker.trackEvent(AnalyticsEvents.BindPhone.NUMBER_NEXT, params);
        // The track is replaced by a copy that carries the typed number before the coroutine
        // starts. That way the coroutine and any later error handler see the same number.
        String phoneNumber = this.phoneNumberInput.getText().toString();
        this.track = ((BindPhoneTrack) this.track).withPhoneNumber(phoneNumber);
        PhoneNumberViewModel phoneNumberViewModel = (PhoneNumberViewModel) this.viewModel;
        BindPhoneTrack bindPhoneTrack = (BindPhoneTrack) this.track;
        Objects.requireNonNull(phoneNumberViewModel);
        Intrinsics.checkNotNullParameter(bindPhoneTrack, "bindPhoneTrack");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // Loading is switched on before launch, so the screen shows progress while the binding
        // request runs.
        phoneNumberViewModel.isLoading.setValue(Boolean.TRUE);
        new StartBindingCoroutine(phoneNumberViewModel, bindPhoneTrack, phoneNumber).launch();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The field is only pre-filled when the track carries a number. With no number the input
        // stays empty and the screen offers the phone hint when it resumes.
        if (((BindPhoneTrack) this.track).getPropertiesHolder().getPhoneNumber() != null) {
            this.phoneNumberInput.setText(((BindPhoneTrack) this.track).getPropertiesHolder().getPhoneNumber());
            EditText editText = this.phoneNumberInput;
            editText.setSelection(editText.getText().length());
            if (!((BindPhoneTrack) this.track).getPropertiesHolder().isPhoneEditable()) {
                this.phoneNumberInput.setEnabled(false);
            }
            // A given number needs no phone hint, so the flag keeps onResume from offering one.
            this.hintRequestSent = true;
        }
        // 8 is View.GONE, so the shared screen's unsubscribe checkbox is hidden here and takes no
        // layout space.
        this.unsubscribeCheckBox.setVisibility(8);
    }
}
