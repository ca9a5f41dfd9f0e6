/*
 * Dialog button listener that restarts the flow by recreating the YxAuthActivity it was built
 * with; it ignores the dialog and the index of the button that was clicked.
 */
package com.yandex.passport.internal.ui;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;

public final class YxAuthRetryListener implements DialogInterface.OnClickListener {
    public final YxAuthActivity activity;

    public YxAuthRetryListener(YxAuthActivity yxAuthActivity) {
        this.activity = yxAuthActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        YxAuthActivity yxAuthActivity = this.activity;
        Intrinsics.checkNotNullParameter(yxAuthActivity, "this$0");
        // Recreation runs the activity through its lifecycle again instead of only closing the
        // dialog.
        ActivityCompat.recreate(yxAuthActivity);
    }
}
