/*
 * Builds the login fragment for the activity. It starts in the LOGIN state when the view model's
 * current state already holds an email, and with empty arguments otherwise.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class LoginFragmentFactory implements Callable<GimapResult> {

    public final MailGIMAPActivity activity;

    public LoginFragmentFactory(MailGIMAPActivity activity) {
        this.activity = activity;
    }

    @Override
    public GimapResult call() {
        GimapViewModel viewModel = activity.viewModel;
        GimapParams state;
        // The current state is read under the view model's monitor, which orders this read with
        // other code synchronizing on the same object.
        synchronized (viewModel) {
            state = viewModel.currentState;
        }
        String lastRealEmail = state.email;
        GimapResult loginFragment = new GimapResult();
        Bundle args = new Bundle();
        if (lastRealEmail != null) {
            args.putSerializable("current_state", GimapResult.Status2.LOGIN);
        }
        loginFragment.setArguments(args);
        return loginFragment;
    }
}
