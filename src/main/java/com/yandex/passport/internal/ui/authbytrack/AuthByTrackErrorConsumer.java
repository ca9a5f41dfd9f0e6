/*
 * Turns an ErrorCode from the auth-by-track flow into an analytics event and a retry/cancel
 * dialog. The same accept logic serves both as a TypedObserver and as a legacy Consumer. It reads
 * the activity's reporter, trackId and viewModel, all of which must be set first. The dialog's
 * buttons and cancel action are wired to the retry, finish and cancel listeners in this package,
 * so each way out of the dialog either starts authorization again or reports the track id and
 * closes.
 */
package com.yandex.passport.internal.ui.authbytrack;

import android.app.Dialog;
import android.util.Log;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.entities.TrackId;
import com.yandex.passport.internal.ui.DialogBuilder;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.util.TypedObserver;
import com.yandex.passport.legacy.async.Consumer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AuthByTrackErrorConsumer implements TypedObserver, Consumer {
    public final AuthByTrackActivity activity;

    public AuthByTrackErrorConsumer(AuthByTrackActivity authByTrackActivity) {
        this.activity = authByTrackActivity;
    }

    /**
     * Forwards to accept so observing and direct consumption share one code path.
     */
    @Override
    public final void onChanged(Object value) {
        accept(value);
    }

    @Override
    public final void accept(Object obj) {
        Dialog create;
        AuthByTrackActivity authByTrackActivity = this.activity;
        // The value must be an ErrorCode, or the cast throws ClassCastException before anything is
        // reported.
        ErrorCode errorCode = (ErrorCode) obj;
        Intrinsics.checkNotNullParameter(authByTrackActivity, "this$0");
        Intrinsics.checkNotNullParameter(errorCode, "it");
        // reporter and trackId are required before any reporting; if either is null, an
        // UninitializedPropertyAccessException naming it is thrown and no event or dialog is
        // produced.
        TrackIdReporter trackIdReporter = authByTrackActivity.reporter;
        if (trackIdReporter != null) {
            TrackId trackId = authByTrackActivity.trackId;
            if (trackId != null) {
                Intrinsics.checkNotNullParameter(trackId, "trackId");
                Intrinsics.checkNotNullParameter(errorCode, "it");
                AnalyticsEvents.AuthByTrackIdEvent.Companion authByTrackEvent = AnalyticsEvents.AuthByTrackIdEvent.Companion;
                AnalyticsEvents.AuthByTrackIdEvent errorEvent = AnalyticsEvents.AuthByTrackIdEvent.showError;
                // Report the failure with the track id, the error message and its stack trace
                Pair[] params = new Pair[3];
                // The reporter formats the track id into the string sent as the track_id
                // parameter.
                String trackIdValue = trackIdReporter.formatTrackId(trackId);
                params[0] = new Pair<>("track_id", trackIdValue);
                String message = errorCode.errorCode;
                params[1] = new Pair<>("message", message);
                // The stack trace of the ErrorCode's exception travels as text in the error
                // parameter.
                String stackTraceString = Log.getStackTraceString(errorCode.exception);
                params[2] = new Pair<>("error", stackTraceString);
                // The event is sent before the viewModel check, so a missing viewModel still
                // leaves this report behind but shows no dialog.
                trackIdReporter.reportEvent(errorEvent, params);
                DialogBuilder dialogBuilder = new DialogBuilder(authByTrackActivity);
                AuthByTrackViewModel authByTrackViewModel = authByTrackActivity.viewModel;
                if (authByTrackViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The raw error code string is mapped to a user-facing message through the view
                // model's error mapper.
                dialogBuilder.setMessage(authByTrackViewModel.errorMapper.getErrorMessage(errorCode.errorCode));
                // The positive button calls authorizeByTrackId again with the same track id, and
                // the negative button reports the track id and finishes.
                dialogBuilder.setPositiveButton(R.string.passport_reg_try_again, new AuthByTrackRetryListener(authByTrackActivity));
                dialogBuilder.setNegativeButton(R.string.passport_reg_cancel, new AuthByTrackFinishListener(authByTrackActivity));
                create = dialogBuilder.create();
                Intrinsics.checkNotNullExpressionValue(create, "PassportWarningDialogBui\u2026  }\n            .create()");
                // Cancelling the dialog is routed to the same report-and-finish behaviour as the
                // negative button.
                create.setOnCancelListener(new AuthByTrackCancelListener(authByTrackActivity));
                create.show();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("trackId");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reporter");
        throw null;
    }
}
