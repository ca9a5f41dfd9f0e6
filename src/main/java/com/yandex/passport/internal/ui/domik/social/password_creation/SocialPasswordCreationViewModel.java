/*
 * Backs the social password creation screen with two registered interactions. Login validation is
 * returned by both provider getters. Social auth is started by the fragment on submit. Outcomes
 * leave through the social auth callback: errors are converted and posted to the errors stream,
 * and success records the registration step and posts the track and domik result to the router's
 * result event.
 */
package com.yandex.passport.internal.ui.domik.social.password_creation;

import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.RegSkipStep;
import com.yandex.passport.internal.interaction.LoginValidationInteraction;
import com.yandex.passport.internal.interaction.SocialAuthInteraction;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.ui.domik.DomikArguments;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.common.BaseLoginPasswordFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class SocialPasswordCreationViewModel extends BaseDomikViewModel implements BaseLoginPasswordFragment.LoginInteractionProvider {
    public final LoginValidationInteraction registrationInteractor;
    public final SocialAuthInteraction socialRegInteractor;

    public SocialPasswordCreationViewModel(ApiEnvironmentRegistry apiEnvironmentRegistry, LoginController loginController, final SocialRegRouter socialRegRouter, final DomikStatefulReporter domikStatefulReporter, GetSuggestedLanguageUseCase getSuggestedLanguageUseCase, LoginValidationRequest loginValidationRequest) {
        LoginValidationInteraction loginValidationInteraction = new LoginValidationInteraction(loginValidationRequest);
        registerInteraction(loginValidationInteraction);
        this.registrationInteractor = (LoginValidationInteraction) loginValidationInteraction;
        SocialAuthInteraction.SocialAuthCallback callback = new SocialAuthInteraction.SocialAuthCallback() {
            @Override
            public void onError(Exception exc) {
                SocialPasswordCreationViewModel viewModel = SocialPasswordCreationViewModel.this;
                // The exception passes through the error converter first, so observers of errors
                // receive the converted form rather than the raw exception.
                viewModel.errors.postValue(viewModel.errorConverter.convert(exc));
            }

            @Override
            public void onSocialResult(SocialRegistrationTrack socialRegistrationTrack, DomikArguments domikResult) {
                // The success step is reported before the null checks and the post, so it is
                // recorded even if one of the checks below throws.
                domikStatefulReporter.reportRegStep(RegSkipStep.regSuccess);
                SocialRegRouter router = socialRegRouter;
                // The router and both result values are checked, so a null in any of them throws
                // before anything reaches the result event.
                Objects.requireNonNull(router);
                Intrinsics.checkNotNullParameter(socialRegistrationTrack, "track");
                Intrinsics.checkNotNullParameter(domikResult, "domikResult");
                // Hands the finished registration to the router
                router.resultEvent.postResult(socialRegistrationTrack, domikResult);
            }
        };
        // The callback is given at construction, so for the interaction's whole life it is bound
        // to this view model's errors and to the router and reporter passed in here.
        SocialAuthInteraction socialAuthInteraction = new SocialAuthInteraction(loginController, apiEnvironmentRegistry, callback, getSuggestedLanguageUseCase);
        registerInteraction(socialAuthInteraction);
        this.socialRegInteractor = (SocialAuthInteraction) socialAuthInteraction;
    }

    /**
     * Both getters hand out the single validation interaction created in the constructor.
     */
    @Override
    public LoginValidationInteraction getLoginInteraction() {
        return this.registrationInteractor;
    }

    /**
     * The same interaction under the name the login-password screen reads it by.
     */
    @Override
    public LoginValidationInteraction getLoginValidationInteraction() {
        return getLoginInteraction();
    }
}
