/*
 * Runs when the auth-by-track error dialog is cancelled rather than closed with a button. It sends
 * the track id through the activity's reporter and then finishes the activity. It never sets a
 * result.
 */
package com.yandex.passport.internal.ui.authbytrack;

import android.content.DialogInterface;

import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.entities.TrackId;

import kotlin.jvm.internal.Intrinsics;

public final class AuthByTrackCancelListener implements DialogInterface.OnCancelListener {
    public final AuthByTrackActivity activity;

    public AuthByTrackCancelListener(AuthByTrackActivity authByTrackActivity) {
        this.activity = authByTrackActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        AuthByTrackActivity authByTrackActivity = this.activity;
        Intrinsics.checkNotNullParameter(authByTrackActivity, "this$0");
        TrackIdReporter trackIdReporter = authByTrackActivity.reporter;
        // The activity's reporter and trackId must already be set; if either is null, an
        // UninitializedPropertyAccessException naming that property is thrown and the activity
        // stays open.
        if (trackIdReporter != null) {
            TrackId trackId = authByTrackActivity.trackId;
            if (trackId != null) {
                trackIdReporter.sendTrackId(trackId);
                // Cancelling ends the same way as AuthByTrackFinishListener's negative button, so
                // both exits report the track id before closing.
                authByTrackActivity.finish();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("trackId");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reporter");
        throw null;
    }
}
