/*
 * Activity-result callback that copies an integer result code onto the host activity with an empty
 * Intent and then finishes it. The activity closes with the same code the launched screen
 * returned.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutBottomsheetFinishListener implements ActivityResultCallback<Object> {
    public final Activity activity;

    public LogoutBottomsheetFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Activity activity = this.activity;
        // The result must be a non-null Integer; anything else throws before setResult is called.
        int intValue = ((Integer) obj).intValue();
        Intrinsics.checkNotNullParameter(activity, "<this>");
        activity.setResult(intValue, new Intent());
        activity.finish();
    }
}
