/*
 * Completes phone registration by signing in as an already chosen uid. It reads the track's
 * environment, id, phone number and SMS code, calls authorizeByUid with the SELECTED_UID analytics
 * value, and passes the result to onSuccess. A network error whose message is phone.not_confirmed
 * sends the track, with the selected uid attached, to onPhoneNotConfirmed. Other errors are mapped
 * into errorCode, and isLoading is cleared in every case.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.network.exception.NetworkException;
import com.yandex.passport.internal.ui.domik.DomikArguments;
import com.yandex.passport.internal.ui.domik.RegTrack;

import java.util.Objects;

public final class RegisterPhoneRunnable implements Runnable {
    public final SelectedUidAuthInteraction interaction;
    public final RegTrack regTrack;
    public final String selectedUid;

    public RegisterPhoneRunnable(SelectedUidAuthInteraction selectedUidAuthInteraction, RegTrack regTrack, String str) {
        this.interaction = selectedUidAuthInteraction;
        this.regTrack = regTrack;
        this.selectedUid = str;
    }

    @Override
    public final void run() {
        SelectedUidAuthInteraction interaction = this.interaction;
        RegTrack regTrack = this.regTrack;
        String selectedUid = this.selectedUid;
        try {
            DomikLoginHelper helper = interaction.loginHelper;
            Environment environment = regTrack.getEnvironment();
            String trackId = regTrack.getTrackId();
            String phoneNumber = regTrack.getPhoneNumber();
            // A missing phone number or SMS code throws NullPointerException, which the general
            // Exception handler maps into errorCode.
            Objects.requireNonNull(phoneNumber);
            String smsCode = regTrack.smsCode;
            Objects.requireNonNull(smsCode);
            DomikArguments result = helper.authorizeByUid(environment, trackId, phoneNumber, smsCode, selectedUid, AnalyticsFromValue.SELECTED_UID);
            interaction.onSuccess.invoke(regTrack, result);
        } catch (NetworkException e) {
            // The message is compared exactly, so only that server code reroutes. The
            // NetworkException catch comes before the generic one so that this check is reached.
            if ("phone.not_confirmed".equals(e.getMessage())) {
                interaction.onPhoneNotConfirmed.invoke(regTrack.withSelectedUid(selectedUid));
            } else {
                interaction.errorCode.postValue(interaction.errors.exceptionToErrorCode(e));
            }
        } catch (Exception e) {
            interaction.errorCode.postValue(interaction.errors.exceptionToErrorCode(e));
        } finally {
            // This also runs after onSuccess, so on success loading is cleared after the callback,
            // unlike in LoginTrackRunnable.
            interaction.isLoading.postValue(Boolean.FALSE);
        }
    }
}
