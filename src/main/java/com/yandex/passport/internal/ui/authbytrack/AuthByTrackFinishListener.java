/*
 * Negative-button listener for the auth-by-track error dialog. It sends the activity's track id
 * through its reporter and then finishes the activity without setting a result.
 */
package com.yandex.passport.internal.ui.authbytrack;

import android.content.DialogInterface;

import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.entities.TrackId;

import kotlin.jvm.internal.Intrinsics;

public final class AuthByTrackFinishListener implements DialogInterface.OnClickListener {
    public final AuthByTrackActivity activity;

    public AuthByTrackFinishListener(AuthByTrackActivity authByTrackActivity) {
        this.activity = authByTrackActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AuthByTrackActivity authByTrackActivity = this.activity;
        Intrinsics.checkNotNullParameter(authByTrackActivity, "this$0");
        TrackIdReporter trackIdReporter = authByTrackActivity.reporter;
        // reporter and then trackId must be set; a null one throws an
        // UninitializedPropertyAccessException naming it, and the activity is not finished.
        if (trackIdReporter != null) {
            TrackId trackId = authByTrackActivity.trackId;
            if (trackId != null) {
                // The track id is sent before finish(), so the report goes out even though the
                // activity closes right after.
                trackIdReporter.sendTrackId(trackId);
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
