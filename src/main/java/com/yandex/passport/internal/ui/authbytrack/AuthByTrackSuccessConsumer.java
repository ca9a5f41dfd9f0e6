/*
 * Handles a successful authorization by track id. It sends the track id through the activity's
 * reporter, sets RESULT_OK and finishes the activity.
 */
package com.yandex.passport.internal.ui.authbytrack;

import android.app.Activity;

import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.entities.TrackId;
import com.yandex.passport.internal.ui.util.TypedObserver;
import com.yandex.passport.legacy.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AuthByTrackSuccessConsumer implements TypedObserver, Consumer {
    public final AuthByTrackActivity activity;

    public AuthByTrackSuccessConsumer(AuthByTrackActivity authByTrackActivity) {
        this.activity = authByTrackActivity;
    }

    @Override
    public final void onChanged(Object value) {
        accept(value);
    }

    @Override
    public final void accept(Object obj) {
        AuthByTrackActivity authByTrackActivity = this.activity;
        // The value must be a non-null Boolean; a null one fails on unboxing before anything is
        // reported.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Intrinsics.checkNotNullParameter(authByTrackActivity, "this$0");
        TrackIdReporter trackIdReporter = authByTrackActivity.reporter;
        // reporter and trackId must both be set; a null one throws an
        // UninitializedPropertyAccessException naming it, and no result is set.
        if (trackIdReporter != null) {
            TrackId trackId = authByTrackActivity.trackId;
            if (trackId != null) {
                trackIdReporter.sendTrackId(trackId);
                // RESULT_OK is set before finish() so the caller receives it; this is the only
                // path in the flow that sets a result.
                authByTrackActivity.setResult(Activity.RESULT_OK);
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
