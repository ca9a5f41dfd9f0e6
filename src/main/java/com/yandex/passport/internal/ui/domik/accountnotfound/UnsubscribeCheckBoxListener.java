/*
 * Starts registration from the account-not-found screen when its button is clicked. onClick takes
 * the fragment's current registration track and records what the user saw of the
 * mailing-unsubscribe checkbox on it. It then hands that track and the phone number to the
 * fragment's view model to launch registration.
 */
package com.yandex.passport.internal.ui.domik.accountnotfound;

import android.view.View;
import android.widget.CheckBox;

import static com.yandex.passport.internal.ui.domik.accountnotfound.StartRegistrationCoroutineKt.launchStartRegistration;

import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class UnsubscribeCheckBoxListener implements View.OnClickListener {
    public final AccountNotFoundFragment fragment;
    /**
     * The checkbox the status is read from when the click happens.
     */
    public final CheckBox checkBox;

    public UnsubscribeCheckBoxListener(AccountNotFoundFragment accountNotFoundFragment, CheckBox checkBox) {
        this.fragment = accountNotFoundFragment;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        AccountNotFoundFragment accountNotFoundFragment = this.fragment;
        CheckBox checkBox = this.checkBox;
        AccountNotFoundFragment.Companion companion = AccountNotFoundFragment.Companion;
        Intrinsics.checkNotNullParameter(accountNotFoundFragment, "this$0");
        AccountNotFoundViewModel accountNotFoundViewModel = (AccountNotFoundViewModel) accountNotFoundFragment.viewModel;
        RegTrack regTrack = (RegTrack) accountNotFoundFragment.currentTrack;
        Intrinsics.checkNotNullExpressionValue(checkBox, "checkBoxUnsubscribeMailing");
        Intrinsics.checkNotNullParameter(checkBox, "checkBox");
        // Visibility 0 is View.VISIBLE. A hidden or gone checkbox gives NOT_SHOWED, whether it is
        // checked or not. A visible checked box gives SHOWED_CHECKED and a visible unchecked one
        // gives SHOWED_UNCHECKED. withUnsubscribeMailingStatus returns the track used below.
        RegTrack regTrack2 = regTrack.withUnsubscribeMailingStatus(checkBox.getVisibility() != 0 ? UnsubscribeMailingStatus.NOT_SHOWED : checkBox.isChecked() ? UnsubscribeMailingStatus.SHOWED_CHECKED : UnsubscribeMailingStatus.SHOWED_UNCHECKED);
        // The phone number is read from the fragment's current track, not from regTrack2. A null
        // number throws at the check below, so registration does not start.
        String phoneNumber = ((RegTrack) accountNotFoundFragment.currentTrack).getPhoneNumber();
        Objects.requireNonNull(accountNotFoundViewModel);
        Intrinsics.checkNotNullParameter(regTrack2, "regTrack");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // Starts the registration coroutine in the view model's scope.
        launchStartRegistration(accountNotFoundViewModel, regTrack2, phoneNumber);
    }
}
