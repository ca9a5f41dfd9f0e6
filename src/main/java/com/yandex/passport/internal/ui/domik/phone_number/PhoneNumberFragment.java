package com.yandex.passport.internal.ui.domik.phone_number;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus;
import com.yandex.passport.internal.ui.domik.common.PhoneNumberAutoFillFragment;

/**
 * The phone number screen of the registration: the number typed or picked from the hint starts the
 * registration for it ({@link PhoneNumberRegistrationController}), which confirms it by SMS or by a
 * call. The screen also offers a lite registration by email ({@link LiteRegClickListener}) and
 * signing in with an existing login ({@link PortalAuthClickListener}).
 */
public class PhoneNumberFragment extends PhoneNumberAutoFillFragment<PhoneNumberRegistrationController, RegTrack> {
    public static final String TAG = PhoneNumberFragment.class.getCanonicalName();

    /** The "unsubscribe from mailing" check box, whose state goes on with the track. */
    public CheckBox unsubscribeMailing;

    @Override
    public PhoneNumberRegistrationController createViewModel(PassportProcessGlobalComponent component) {
        return getDomikComponent().newPhoneNumberViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unsubscribeMailing = unsubscribeCheckBox;
        View liteRegistrationButton = view.findViewById(R.id.button_lite_registration);
        if (liteRegistrationButton != null) {
            liteRegistrationButton.setOnClickListener(new LiteRegClickListener(this));
            liteRegistrationButton.setVisibility(View.VISIBLE);
        }
        View portalAuthButton = view.findViewById(R.id.button_portal_auth);
        if (portalAuthButton != null) {
            portalAuthButton.setOnClickListener(new PortalAuthClickListener(this));
            portalAuthButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPhoneNumberFilled() {
        String phoneNumber = phoneNumberInput.getText().toString();
        RegTrack regTrack = ((RegTrack) currentTrack)
                .withPhoneNumber(phoneNumber)
                .withUnsubscribeMailingStatus(UnsubscribeMailingStatus.from(unsubscribeMailing));
        viewModel.startRegistration(regTrack, phoneNumber);
    }
}
