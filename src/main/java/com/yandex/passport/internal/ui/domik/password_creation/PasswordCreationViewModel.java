/*
 * Holds the interactions for the password-creation screen: one that validates the login, built
 * from the given request, and one that registers the account and passes its result to a
 * RegistrationResultListener. Both go through trackInteraction. The one validation interaction is
 * returned under two provider names.
 */
package com.yandex.passport.internal.ui.domik.password_creation;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.interaction.LoginValidationInteraction;
import com.yandex.passport.internal.interaction.RegistrationInteraction;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.common.BaseLoginPasswordFragment;

public class PasswordCreationViewModel extends BaseDomikViewModel implements BaseLoginPasswordFragment.LoginInteractionProvider {
    public final LoginValidationInteraction loginRequestInteraction;
    public final RegistrationInteraction registrationInteraction;

    public PasswordCreationViewModel(
            DomikLoginHelper domikLoginHelper,
            DomikRouter domikRouter,
            DomikStatefulReporter reporter,
            LoginValidationRequest loginValidationRequest) {
        // The value trackInteraction returns is what gets stored, so the field holds what the base
        // class tracks.
        loginRequestInteraction = trackInteraction(new LoginValidationInteraction(loginValidationRequest));
        // The listener gets the reporter and router here, so a finished registration is reported
        // and routed from the listener itself rather than from this view model.
        registrationInteraction = new RegistrationInteraction(domikLoginHelper, view, new RegistrationResultListener(this, reporter, domikRouter));
        trackInteraction(registrationInteraction);
    }

    @Override
    public LoginValidationInteraction getLoginInteraction() {
        // Returns the same instance as getLoginValidationInteraction, so callers of either method
        // act on one object.
        return loginRequestInteraction;
    }

    /**
     * The same interaction under the name the login-password screen reads it by.
     */
    @Override
    public LoginValidationInteraction getLoginValidationInteraction() {
        return loginRequestInteraction;
    }
}
