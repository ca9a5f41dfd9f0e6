/*
 * Receives an AuthOutcome from a launched screen. Unless the outcome is Dismissed, it converts it
 * to a login result and finishes the bottom sheet activity with that result.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import androidx.activity.result.ActivityResultCallback;

import com.yandex.passport.api.AuthOutcome;

import app.bradenix.network.PassportUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutBottomsheetResultListener implements ActivityResultCallback<Object> {
    public final LogoutBottomsheetActivity activity;

    public LogoutBottomsheetResultListener(LogoutBottomsheetActivity logoutBottomsheetActivity) {
        this.activity = logoutBottomsheetActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        LogoutBottomsheetActivity logoutBottomsheetActivity = this.activity;
        AuthOutcome authOutcome = (AuthOutcome) obj;
        int i = LogoutBottomsheetActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(logoutBottomsheetActivity, "this$0");
        // A Dismissed outcome is ignored, so the activity stays open. areEqual tolerates null, but
        // for a null outcome the next check then throws.
        if (!Intrinsics.areEqual(authOutcome, AuthOutcome.Dismissed.INSTANCE)) {
            Intrinsics.checkNotNullExpressionValue(authOutcome, "result");
            PassportUtilsKt.finishWithResult(logoutBottomsheetActivity, PassportUtilsKt.toLoginResult(authOutcome));
        }
    }
}
