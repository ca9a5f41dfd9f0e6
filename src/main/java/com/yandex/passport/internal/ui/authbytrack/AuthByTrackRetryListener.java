/*
 * Positive-button listener for the auth-by-track error dialog. It starts authorization again by
 * passing the activity's stored track id to its view model. The outcome comes back through the
 * view model to the success and error consumers.
 */
package com.yandex.passport.internal.ui.authbytrack;

import android.content.DialogInterface;

import com.yandex.passport.internal.entities.TrackId;

import kotlin.jvm.internal.Intrinsics;

public final class AuthByTrackRetryListener implements DialogInterface.OnClickListener {
    public final AuthByTrackActivity activity;

    public AuthByTrackRetryListener(AuthByTrackActivity authByTrackActivity) {
        this.activity = authByTrackActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AuthByTrackActivity authByTrackActivity = this.activity;
        Intrinsics.checkNotNullParameter(authByTrackActivity, "this$0");
        AuthByTrackViewModel authByTrackViewModel = authByTrackActivity.viewModel;
        // viewModel is checked first and then trackId; whichever is null is named in the
        // UninitializedPropertyAccessException thrown.
        if (authByTrackViewModel != null) {
            TrackId trackId = authByTrackActivity.trackId;
            if (trackId != null) {
                // Uses the same call and track id as TrackStartConsumer, so a retry repeats the
                // first attempt exactly.
                authByTrackViewModel.authorizeByTrackId(trackId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("trackId");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
