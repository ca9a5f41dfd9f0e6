/*
 * Handles the login screen's continue button by branching on the ordinal of the fragment's current
 * state. The first state starts provider detection in the background for the entered email. The
 * next two states send the updated state to the view model's auth command.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;

import java.util.Objects;

import com.yandex.passport.legacy.async.Task;

public final class ContinueClickListener implements View.OnClickListener {

    public final GimapResult fragment;

    public ContinueClickListener(GimapResult fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GimapResult loginFragment = fragment;
        String email = loginFragment.getEmail();
        int ordinal = loginFragment.currentState.ordinal();
        // Ordinals above 2 match neither branch, so the click does nothing.
        if (ordinal != 0) {
            if (ordinal == 1 || ordinal == 2) {
                GimapAuthTask viewModel = (GimapAuthTask) loginFragment.viewModel;
                viewModel.authCommand.execute(loginFragment.updateState());
            }
        } else {
            // First state: detect the mail provider in the background
            GimapAuthTask viewModel = (GimapAuthTask) loginFragment.viewModel;
            // A null email throws here, before the progress flag is raised or any task starts.
            Objects.requireNonNull(email);
            viewModel.progressLiveData.postValue(Boolean.TRUE);
            viewModel.registerCancellable(Task.runAsync(new ProviderDetectionTask(viewModel, email)));
        }
    }
}
