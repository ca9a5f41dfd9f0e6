/*
 * Starts social authentication for a social registration track. It raises the loading flag, then
 * registers a SocialAuthCompletionTask, wrapped as a Task, through addCancellable. The completion
 * task receives this interaction as its owner together with the track and the two strings.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.ui.domik.DomikArguments;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase;
import com.yandex.passport.legacy.async.Task;

public class SocialAuthInteraction extends BaseInteraction {
    /**
     * accountStorage and loginController are set from the same constructor argument, so both
     * fields refer to one instance.
     */
    public final LoginController accountStorage;
    /** The same controller, under the name the completion task reads. */
    public final LoginController loginController;
    public final ApiEnvironmentRegistry client;
    public final SocialAuthCallback callback;
    public final GetSuggestedLanguageUseCase useCase;

    public interface SocialAuthCallback {
        void onError(Exception exc);

        void onSocialResult(SocialRegistrationTrack socialRegistrationTrack, DomikArguments domikArguments);
    }

    public SocialAuthInteraction(LoginController loginController, ApiEnvironmentRegistry apiEnvironmentRegistry, SocialAuthCallback socialAuthCallback, GetSuggestedLanguageUseCase getSuggestedLanguageUseCase) {
        this.accountStorage = loginController;
        this.loginController = loginController;
        this.client = apiEnvironmentRegistry;
        this.callback = socialAuthCallback;
        this.useCase = getSuggestedLanguageUseCase;
    }

    public void startSocialAuth(SocialRegistrationTrack socialRegistrationTrack, String str, String str2) {
        this.isLoading.setValue(Boolean.TRUE);
        // The two strings reach the task in reverse order, second parameter first; keep this order
        // when changing either signature.
        addCancellable(Task.fromRunnable(new SocialAuthCompletionTask(this, socialRegistrationTrack, str2, str)));
    }
}
