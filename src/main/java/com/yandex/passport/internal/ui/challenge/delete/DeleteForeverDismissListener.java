/*
 * Dialog button click handler that sends the Confirm wish to the activity's view model, the same
 * outcome as cancelling the dialog. It ignores which dialog and which button index it receives.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteForeverDismissListener implements DialogInterface.OnClickListener {
    public final DeleteForeverActivity activity;

    public DeleteForeverDismissListener(DeleteForeverActivity deleteForeverActivity) {
        this.activity = deleteForeverActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeleteForeverActivity deleteForeverActivity = this.activity;
        int i2 = DeleteForeverActivity.REQUEST_CODE;
        // A null activity stops the handler with an exception before the wish is made.
        Intrinsics.checkNotNullParameter(deleteForeverActivity, "this$0");
        deleteForeverActivity.getViewModel().wish(DeleteForeverChallenge.Wish.Confirm.INSTANCE);
    }
}
