/*
 * Handles a tap on the lite-registration option of the phone-number screen. It reports the press
 * on the current screen and updates the registration track with the fragment's unsubscribe-mailing
 * choice. It then records the lite-registration step and builds a new auth track marked as a lite
 * account that carries the same mailing choice. Last, it posts a back-stack record for the
 * lite-registration fragment to the router's navigation LiveData. The fragment's view model and
 * track must be a PhoneNumberRegistrationController and a RegTrack, or the casts fail.
 */
package com.yandex.passport.internal.ui.domik.phone_number;

import android.view.View;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.LiteRegStep;
import com.yandex.passport.internal.network.response.AccountType;
import com.yandex.passport.internal.ui.base.BackStackRecord;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.LiteRegistrationAccountFragmentFactory;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.lite.LiteRegistrationFragment;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.MapsKt;

public final class LiteRegClickListener implements View.OnClickListener {
    public final PhoneNumberFragment fragment;

    public LiteRegClickListener(PhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        BaseDomikFragment baseDomikFragment = fragment;
        DomikStatefulReporter domikStatefulReporter = baseDomikFragment.statefulReporter;
        DomikStatefulReporter.Screen screen = domikStatefulReporter.screen;
        DomikStatefulReporter.Event event = DomikStatefulReporter.Event.REGISTRATION_MAGIC_LINK_PRESSED;
        // The event carries no parameters, so an empty map is passed.
        domikStatefulReporter.reportEventWithParams(screen, event, MapsKt.emptyMap());
        PhoneNumberRegistrationController phoneNumberRegistrationController = (PhoneNumberRegistrationController) fragment.viewModel;
        // The track is copied with the checkbox state taken at tap time, so a later change to the
        // checkbox does not reach this registration.
        RegTrack regTrack = ((RegTrack) fragment.track).withUnsubscribeMailingStatus(UnsubscribeMailingStatus.from(fragment.unsubscribeMailing));
        phoneNumberRegistrationController.statefulReporter.reportLiteRegStep(LiteRegStep.liteReg);
        RegRouter regRouter = phoneNumberRegistrationController.regRouter;
        MutableLiveData navigation = regRouter.navigationHost.navigation;
        // Only the properties and the mailing status carry over from the registration track. The
        // new auth track is otherwise fresh apart from the LITE account type.
        AuthTrack authTrack = AuthTrack.Companion.create(regTrack.getProperties(), null).withAccountType(AccountType.LITE).withUnsubscribeMailingStatus(regTrack.unsubscribeMailingStatus);
        // postValue may be called from any thread and delivers on the main thread. If it is posted
        // twice before delivery, only the last record arrives.
        navigation.postValue(new BackStackRecord(new LiteRegistrationAccountFragmentFactory(authTrack), LiteRegistrationFragment.TAG, true));
    }
}
