/*
 * Dialog button click handler that asks the activity's view model for a Relogin, unlike the cancel
 * and dismiss handlers, which send Confirm.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteForeverConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteForeverActivity activity;

    public DeleteForeverConfirmListener(DeleteForeverActivity deleteForeverActivity) {
        this.activity = deleteForeverActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeleteForeverActivity deleteForeverActivity = this.activity;
        int i2 = DeleteForeverActivity.REQUEST_CODE;
        // The activity must be non-null; the check throws before any wish is sent.
        Intrinsics.checkNotNullParameter(deleteForeverActivity, "this$0");
        deleteForeverActivity.getViewModel().wish(DeleteForeverChallenge.Wish.Relogin.INSTANCE);
    }
}
