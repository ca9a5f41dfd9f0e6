/*
 * Registers a new account with login and password for a registration track through the
 * interaction's login helper. It then passes the track and the resulting arguments to the
 * interaction's callback. Failures are turned into an error code by the interaction's error
 * mapper.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.ui.domik.DomikArguments;
import com.yandex.passport.internal.ui.domik.RegTrack;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class FullRegistrationTask implements Runnable {
    public final RegistrationInteraction owner;
    public final RegTrack regTrack;

    public FullRegistrationTask(RegistrationInteraction registrationInteraction, RegTrack regTrack) {
        this.owner = registrationInteraction;
        this.regTrack = regTrack;
    }

    @Override
    public final void run() {
        RegistrationInteraction registrationInteraction = this.owner;
        RegTrack regTrack = this.regTrack;
        Objects.requireNonNull(registrationInteraction);
        try {
            DomikLoginHelper helper = registrationInteraction.helper;
            Environment environment = regTrack.getEnvironment();
            String trackId = regTrack.getTrackId();
            String firstName = regTrack.getFirstName();
            String lastName = regTrack.getLastName();
            String login = regTrack.getLogin();
            // A null login or password makes checkNotNull throw a NullPointerException. The catch
            // below receives it like any other Exception, so it ends as an error message rather
            // than a crash.
            Intrinsics.checkNotNull(login);
            String password = regTrack.getPassword();
            Intrinsics.checkNotNull(password);
            DomikArguments domikArguments = helper.registerWithLoginAndPassword(environment, trackId, login, password, firstName, lastName, regTrack.getProperties().options.enabled, regTrack.unsubscribeMailing);
            // On success the loading flag is left as it is; only the failure path sets it to
            // false.
            registrationInteraction.callback.onRegistered(regTrack, domikArguments);
        } catch (Exception e) {
            registrationInteraction.isLoading.setValue(Boolean.FALSE);
            registrationInteraction.errorMessages.setValue(registrationInteraction.view.exceptionToErrorCode(e));
        }
    }
}
