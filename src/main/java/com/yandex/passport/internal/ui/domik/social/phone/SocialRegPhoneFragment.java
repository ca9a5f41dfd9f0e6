/*
 * Phone step of social registration. It builds its view model from the domik component, reads the
 * number the user filled in, copies it into the track and asks the view model to request an SMS.
 * When the view is created, it shows the registration message from the track and wires a skip
 * button; both that button and an options menu item route to skipping social registration, and
 * each is shown only when the track allows skipping. The options menu exists only while
 * experiments are not frozen, because createViewModel sets that flag.
 */
package com.yandex.passport.internal.ui.domik.social.phone;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;


import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.PhoneRegStep;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.network.exception.NetworkException;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.common.PhoneNumberAutoFillFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public class SocialRegPhoneFragment extends PhoneNumberAutoFillFragment {
    public static final String TAG = SocialRegPhoneFragment.class.getCanonicalName();
    public static final String FRAGMENT_TAG = TAG;

    /** The phone step of the social registration of [track]. */
    public static SocialRegPhoneFragment newInstance(SocialRegistrationTrack track) {
        // baseNewInstance receives the track and the constructor reference, and its result is cast
        // back to this fragment type.
        return (SocialRegPhoneFragment) BaseDomikFragment.baseNewInstance(track, SocialRegPhoneFragment::new);
    }

    public SocialRegPhoneNumberViewModel createViewModel() {
        // Enables the options menu, and with it the skip item, only when experiments are not
        // frozen. This runs each time a view model is created.
        setHasOptionsMenu(!getDomikComponent().getFrozenExperiments().isFrozen);
        return getDomikComponent().newSocialRegPhoneNumberViewModel();
    }

    @Override
    public BaseViewModel getViewModel(PassportProcessGlobalComponent global) {
        return createViewModel();
    }

    @Override
    public boolean isBackAllowed() {
        return true;
    }

    @Override
    public void onPhoneNumberFilled() {
        String e164formatPhone = this.phoneNumberInput.getText().toString();
        // Empty input shows the error mapped from a "phone.empty" network exception and returns,
        // so no SMS request is made.
        if (TextUtils.isEmpty(e164formatPhone)) {
            showError(((SocialRegPhoneNumberViewModel) this.viewModel).errorMapper.mapError(new NetworkException("phone.empty")));
            return;
        }
        SocialRegPhoneNumberViewModel phoneViewModel = (SocialRegPhoneNumberViewModel) this.viewModel;
        // the copy keeps every property of the current track except the phone number
        SocialRegistrationTrack track = ((SocialRegistrationTrack) currentTrack).withPhoneNumber(e164formatPhone);
        String trackId = ((SocialRegistrationTrack) currentTrack).getTrackId();
        // The track must already carry a track id; a null id throws here, before any SMS is
        // requested.
        Intrinsics.checkNotNull(trackId);
        Objects.requireNonNull(phoneViewModel);
        Intrinsics.checkNotNullParameter(track, "track");
        // The request is launched asynchronously in the view model's scope with the updated track,
        // so this method returns before it completes.
        phoneViewModel.requestSms(track, contextUtils.getCountryCode());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        String message = ((SocialRegistrationTrack) currentTrack).getProperties().getSocialRegistrationProperties().getMessage();
        // Passes the message from the track's social registration properties, plus a default
        // message resource, to setTextOrResource for the message view.
        app.bradenix.network.PassportUtilsKt.setTextOrResource(this.messageView, message, R.string.passport_social_reg_default_message);
        Button skipButton = (Button) view.findViewById(R.id.button_skip);
        // The layout may lack a skip button, so it is wired only when found. Visibility 0 is
        // View.VISIBLE and 8 is View.GONE, chosen by whether the track allows skipping.
        if (skipButton != null) {
            skipButton.setOnClickListener(new SkipClickListener(this));
            skipButton.setVisibility(((SocialRegistrationTrack) currentTrack).isSkipAllowed() ? 0 : 8);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.passport_social_reg, menu);
        menu.findItem(R.id.action_skip).setVisible(((SocialRegistrationTrack) currentTrack).isSkipAllowed());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves any other menu item unhandled.
        if (item.getItemId() != R.id.action_skip) {
            return false;
        }
        // The screen and the PhoneRegStep skip event are reported before routing to the skip.
        this.statefulReporter.reportScreen();
        this.statefulReporter.reportEvent(PhoneRegStep.skip);
        getDomikComponent().getDomikRouter().skipSocialRegistration((SocialRegistrationTrack) currentTrack);
        return true;
    }

    @Override
    public DomikStatefulReporter.Screen getReporterScreen() {
        return DomikStatefulReporter.Screen.SOCIAL_REG_PHONE;
    }
}
