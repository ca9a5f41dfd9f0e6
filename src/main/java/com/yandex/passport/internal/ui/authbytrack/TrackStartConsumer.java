/*
 * Starts authorization when a Boolean value arrives, through either the observer callback or
 * accept. It passes the activity's track id to its view model. Success and failure are then
 * handled by the success and error consumers.
 */
package com.yandex.passport.internal.ui.authbytrack;

import com.yandex.passport.internal.entities.TrackId;
import com.yandex.passport.internal.ui.util.TypedObserver;
import com.yandex.passport.legacy.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class TrackStartConsumer implements TypedObserver, Consumer {
    public final AuthByTrackActivity activity;

    public TrackStartConsumer(AuthByTrackActivity authByTrackActivity) {
        this.activity = authByTrackActivity;
    }

    @Override
    public final void onChanged(Object value) {
        accept(value);
    }

    @Override
    public final void accept(Object obj) {
        AuthByTrackActivity authByTrackActivity = this.activity;
        // The value must be a non-null Boolean; a null one fails on unboxing before authorization
        // starts.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Intrinsics.checkNotNullParameter(authByTrackActivity, "this$0");
        AuthByTrackViewModel authByTrackViewModel = authByTrackActivity.viewModel;
        // viewModel and then trackId must already be set on the activity; a null one throws an
        // UninitializedPropertyAccessException naming it.
        if (authByTrackViewModel != null) {
            TrackId trackId = authByTrackActivity.trackId;
            if (trackId != null) {
                // Uses the same call as the retry button, so a start and a retry send identical
                // requests.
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
