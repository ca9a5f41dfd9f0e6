/*
 * Passes the track's environment, track id, password, first and last name and mailing flag to the
 * login helper, then reports through the owning interaction. The loading flag is reset after the
 * try, so it is cleared only once the success or error callback has returned.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.ui.domik.DomikArguments;
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams;
import kotlin.jvm.internal.Intrinsics;

/**
 * Registers a lite account from the track's password and names, with its mailing preference.
 * The result goes to onSuccess and any Exception to onError.
 */
public final class LoginTask implements Runnable {
    public final LoginInteraction owner;
    public final DomikRegistrationParams track;

    public LoginTask(LoginInteraction loginInteraction, DomikRegistrationParams domikRegistrationParams) {
        this.owner = loginInteraction;
        this.track = domikRegistrationParams;
    }

    @Override
    public final void run() {
        LoginInteraction loginInteraction = this.owner;
        DomikRegistrationParams domikRegistrationParams = this.track;
        // Both checks sit outside the try, so a null owner or track throws out of run(), and
        // neither callback nor the loading reset happens.
        Intrinsics.checkNotNullParameter(loginInteraction, "this$0");
        Intrinsics.checkNotNullParameter(domikRegistrationParams, "$track");
        try {
            DomikLoginHelper loginHelper = loginInteraction.loginHelper;
            Environment environment = domikRegistrationParams.getEnvironment();
            String trackId = domikRegistrationParams.getTrackId();
            String password = domikRegistrationParams.getPassword();
            String firstName = domikRegistrationParams.getFirstName();
            String lastName = domikRegistrationParams.getLastName();
            boolean enabled = domikRegistrationParams.getProperties().options.enabled;
            DomikArguments domikArguments = loginHelper.registerAccountWithMailing(environment, trackId, password, firstName, lastName, domikRegistrationParams.unsubscribeMailing);
            // onSuccess receives the original track together with the helper's arguments. A
            // failure thrown inside onSuccess itself is caught below and also reported to onError.
            loginInteraction.onSuccess.invoke(domikRegistrationParams, domikArguments);
        } catch (Exception e) {
            loginInteraction.onError.invoke(domikRegistrationParams, e);
        }
        loginInteraction.isLoading.setValue(Boolean.FALSE);
    }
}
