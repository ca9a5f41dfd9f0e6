/*
 * Finishes a social registration. It first asks for a suggested language for the track, then calls
 * one of four backend completion requests chosen by the track's state string. It then creates a
 * PassportAccount from the track's master token and hands a result track and a
 * DomikArgumentsParcel to the interaction's callback. The state also picks the analytics source
 * recorded with the new account. An unrecognized state is logged, reported through onError and
 * ends the run early after clearing the loading flag; any exception goes to onError, and the flag
 * is cleared once the try/catch finishes.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.api.LoginScreen;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.network.backend.ExecuteUseCaseSecond;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.ui.domik.DomikArguments;
import com.yandex.passport.internal.ui.domik.DomikArgumentsParcel;
import com.yandex.passport.internal.ui.domik.RegistrationSkipStep;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase;
import com.yandex.passport.legacy.LegacyLogger;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.EnumSet;
import java.util.Objects;

public final class SocialAuthCompletionTask implements Runnable {
    public final SocialAuthInteraction interactor;
    public final SocialRegistrationTrack socialTrack;
    public final String userCode;
    public final String continuePath;

    public SocialAuthCompletionTask(SocialAuthInteraction interactor, SocialRegistrationTrack socialTrack, String userCode, String continuePath) {
        this.interactor = interactor;
        this.socialTrack = socialTrack;
        this.userCode = userCode;
        this.continuePath = continuePath;
    }

    @Override
    public final void run() {
        SocialAuthInteraction interactor = this.interactor;
        SocialRegistrationTrack socialTrack = this.socialTrack;
        String userCode = this.userCode;
        String continuePath = this.continuePath;

        Objects.requireNonNull(interactor);
        try {
            // The backend client is chosen by the track's environment, the same environment given
            // to the language use case and to account creation below.
            BackendClient client = interactor.client.getApi(socialTrack.getEnvironment());
            GetSuggestedLanguageUseCase useCase = interactor.useCase;
            Environment environment = socialTrack.getEnvironment();
            String trackId = socialTrack.getTrackId();
            GetSuggestedLanguageUseCase.SuggestedLanguageParams params = new GetSuggestedLanguageUseCase.SuggestedLanguageParams(environment, trackId);

            Intrinsics.checkNotNullParameter(useCase, "useCase");
            // The suggested language is fetched before the state is examined, so whichever
            // completion request runs sends it.
            String suggestedLanguage = (String) CoroutineUtils.executeBlocking(null, new ExecuteUseCaseSecond(useCase, params, null), 1, null);
            AnalyticsFromValue fromValue = null;
            String state = socialTrack.state;
            // A null state throws here, inside the try, so it reaches the callback's onError
            // instead of the unknown-state branch.
            Intrinsics.checkNotNull(state);
            if ("complete_social".equals(state)) {
                MasterToken masterToken = socialTrack.requireMasterToken();
                String currentTrackId = socialTrack.getTrackId();
                String firstName = socialTrack.getFirstName();
                // In every branch a null first or last name throws before the backend request is
                // made, and the throwable is reported through onError.
                Intrinsics.checkNotNull(firstName);
                String lastName = socialTrack.getLastName();
                Intrinsics.checkNotNull(lastName);
                // completeSocial takes no continuePath, unlike the other three completion
                // requests.
                client.completeSocial(masterToken, currentTrackId, suggestedLanguage, userCode, firstName, lastName);

                fromValue = AnalyticsFromValue.COMPLETE_SOCIAL;
            } else {
                state = socialTrack.state;
                Intrinsics.checkNotNull(state);
                if ("complete_social_with_login".equals(state)) {
                    MasterToken masterToken = socialTrack.requireMasterToken();
                    String currentTrackId = socialTrack.getTrackId();
                    String firstName = socialTrack.getFirstName();
                    Intrinsics.checkNotNull(firstName);
                    String lastName = socialTrack.getLastName();
                    Intrinsics.checkNotNull(lastName);
                    // Like the plain social case this records COMPLETE_SOCIAL, but it also sends
                    // continuePath.
                    client.completeSocialWithLogin(masterToken, currentTrackId, suggestedLanguage, continuePath, userCode, firstName, lastName);

                    fromValue = AnalyticsFromValue.COMPLETE_SOCIAL;
                } else {
                    state = socialTrack.state;
                    Intrinsics.checkNotNull(state);
                    if ("complete_lite".equals(state)) {
                        // When the track carries a password, it replaces userCode for the rest of
                        // the run. It is sent to completeLite and later stored on the result track
                        // through withPassword.
                        if (socialTrack.getPassword() != null) {
                            userCode = socialTrack.requirePassword();
                        }
                        MasterToken masterToken = socialTrack.requireMasterToken();
                        String currentTrackId = socialTrack.getTrackId();
                        String firstName = socialTrack.getFirstName();
                        Intrinsics.checkNotNull(firstName);
                        String lastName = socialTrack.getLastName();
                        Intrinsics.checkNotNull(lastName);
                        client.completeLite(masterToken, currentTrackId, suggestedLanguage, continuePath, userCode, firstName, lastName);

                        fromValue = AnalyticsFromValue.COMPLETE_LITE;
                    } else {
                        state = socialTrack.state;
                        Intrinsics.checkNotNull(state);
                        if ("complete_neophonish".equals(state)) {
                            MasterToken masterToken = socialTrack.requireMasterToken();
                            String currentTrackId = socialTrack.getTrackId();
                            String firstName = socialTrack.getFirstName();
                            Intrinsics.checkNotNull(firstName);
                            String lastName = socialTrack.getLastName();
                            Intrinsics.checkNotNull(lastName);
                            client.completeNeophonish(masterToken, currentTrackId, suggestedLanguage, continuePath, userCode, firstName, lastName);

                            fromValue = AnalyticsFromValue.COMPLETE_NEOPHONISH;
                        } else {
                            state = socialTrack.state;
                            Intrinsics.checkNotNull(state);
                            // Reached when the state matches none of the four strings, for example
                            // "complete_x". The same state text goes into both the logged
                            // exception and the one passed to onError.
                            String concat = "Unknown social account state: ".concat(state);
                            LegacyLogger.logError(new RuntimeException(concat));
                            SocialAuthInteraction.SocialAuthCallback socialAuthCallback = interactor.callback;
                            state = socialTrack.state;
                            Intrinsics.checkNotNull(state);
                            socialAuthCallback.onError(new Exception("Unknown account state: ".concat(state)));
                            interactor.isLoading.setValue(Boolean.FALSE);
                            // Returning here skips account creation and the final isLoading reset,
                            // which is why the flag is cleared just above.
                            return;
                        }
                    }
                }
            }
            // fromValue is set by every branch that reaches this point, so the non-null check on
            // it below passes.
            LoginController loginController = interactor.loginController;
            Environment accountEnvironment = socialTrack.getEnvironment();
            MasterToken accountMasterToken = socialTrack.requireMasterToken();
            Objects.requireNonNull(loginController);
            Intrinsics.checkNotNullParameter(accountEnvironment, "environment");
            Intrinsics.checkNotNullParameter(accountMasterToken, "masterToken");
            Intrinsics.checkNotNullParameter(fromValue, "analyticsFromValue");
            // The account is created only after the chosen completion request has returned without
            // throwing.
            PassportAccount passportAccount = loginController.createPassportAccount(accountEnvironment, accountMasterToken, fromValue, null);
            SocialAuthInteraction.SocialAuthCallback resultCallback = interactor.callback;
            // The result track takes continuePath as its login and userCode as its password; in
            // the lite case with a stored password, that password is what userCode holds.
            SocialRegistrationTrack trackWithLogin = socialTrack.withLogin(continuePath);
            SocialRegistrationTrack resultTrack = trackWithLogin.withPassword(userCode);
            LoginScreen loginScreen = socialTrack.loginAction;
            // An empty skip set is passed, so no registration-finish step is marked to be skipped.
            EnumSet skipSteps = EnumSet.noneOf(RegistrationSkipStep.class);
            Intrinsics.checkNotNullParameter(passportAccount, "masterAccount");
            Intrinsics.checkNotNullParameter(loginScreen, "loginAction");
            Intrinsics.checkNotNullParameter(skipSteps, "skipFinishRegistrationActivities");
            resultCallback.onSocialResult(resultTrack, new DomikArgumentsParcel(passportAccount, null, loginScreen, null, null, skipSteps));
        } catch (Exception e) {
            interactor.callback.onError(e);
        }
        interactor.isLoading.setValue(Boolean.FALSE);
    }
}
