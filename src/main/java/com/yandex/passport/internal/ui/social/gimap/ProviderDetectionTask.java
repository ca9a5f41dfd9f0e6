/*
 * Runs in the background to choose a mail provider for an email and route the flow. A known
 * provider proceeds through the interactor, OTHER moves the status to LOGIN, and failures are
 * posted as errors. Progress is cleared at the end, matching the flag ContinueClickListener
 * raises.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.ui.UiError;

import java.io.IOException;

public final class ProviderDetectionTask implements Runnable {

    public final GimapAuthTask viewModel;
    public final String email;

    public ProviderDetectionTask(GimapAuthTask viewModel, String email) {
        this.viewModel = viewModel;
        this.email = email;
    }

    @Override
    public void run() {
        GimapAuthTask task = this.viewModel;
        String login = this.email;

        try {
            MailProvider mailProvider = MailProvider.findByDomain(
                    login == null ? "" : login.substring(login.indexOf("@") + 1)
            );
            if (mailProvider == null) {
                // The account creator's detect call runs only when the domain lookup returns null.
                mailProvider = task.accountCreator.detect(task.interactor.config, login);
            }
            if (mailProvider == MailProvider.OTHER) {
                task.status.postValue(GimapResult.Status2.LOGIN);
            } else {
                task.interactor.proceed(login, mailProvider);
            }
        } catch (IOException e) {
            task.exceptionLiveData.postValue(e);
            task.errorLiveData.postValue(new UiError("network error", e));
        } catch (Throwable t) {
            task.exceptionLiveData.postValue(t);
            task.errorLiveData.postValue(new UiError(ErrorCode.UNKNOWN_ERROR.code, t));
        }
        // Every Throwable is caught above, so this line runs after success and after each posted
        // failure.
        task.progressLiveData.postValue(false);
    }
}
