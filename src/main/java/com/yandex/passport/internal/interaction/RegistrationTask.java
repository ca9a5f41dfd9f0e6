/*
 * Completes a registration with login and password for a track through the login helper's
 * registerByNameAndMailing, tagged with the REGISTRATION analytics source and the track's mailing
 * choice. It then passes the track and the resulting arguments to onSuccessReg.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.ui.domik.DomikArguments;
import com.yandex.passport.internal.ui.domik.RegTrack;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationTask implements Runnable {
    public final RegistrationSuccessInteraction owner;
    public final RegTrack regTrack;

    public RegistrationTask(RegistrationSuccessInteraction registrationSuccessInteraction, RegTrack regTrack) {
        this.owner = registrationSuccessInteraction;
        this.regTrack = regTrack;
    }

    @Override
    public final void run() {
        RegistrationSuccessInteraction registrationSuccessInteraction = this.owner;
        RegTrack regTrack = this.regTrack;
        Intrinsics.checkNotNullParameter(registrationSuccessInteraction, "this$0");
        Intrinsics.checkNotNullParameter(regTrack, "$regTrack");
        try {
            DomikLoginHelper loginHelper = registrationSuccessInteraction.loginHelper;
            Environment environment = regTrack.getEnvironment();
            String trackId = regTrack.getTrackId();
            String login = regTrack.getLogin();
            // A null login or password throws a NullPointerException from checkNotNull, which the
            // catch below turns into an error code like any other failure.
            Intrinsics.checkNotNull(login);
            String password = regTrack.getPassword();
            Intrinsics.checkNotNull(password);
            DomikArguments domikArguments = loginHelper.registerByNameAndMailing(environment, trackId, login, password, AnalyticsFromValue.REGISTRATION, regTrack.unsubscribeMailing);
            registrationSuccessInteraction.onSuccessReg.invoke(regTrack, domikArguments);
        } catch (Exception e) {
            registrationSuccessInteraction.errorMessages.setValue(registrationSuccessInteraction.errors.exceptionToErrorCode(e));
        } finally {
            // The finally clears the loading flag on both paths, unlike FullRegistrationTask and
            // PhoneRegistrationTask, which clear it only on failure.
            registrationSuccessInteraction.isLoading.setValue(Boolean.FALSE);
        }
    }
}
