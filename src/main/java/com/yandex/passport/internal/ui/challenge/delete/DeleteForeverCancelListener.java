/*
 * Turns cancelling the dialog (back press or touching outside it) into a Confirm wish on the
 * activity's view model, the same wish the dismiss click handler sends.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteForeverCancelListener implements DialogInterface.OnCancelListener {
    public final DeleteForeverActivity activity;

    public DeleteForeverCancelListener(DeleteForeverActivity deleteForeverActivity) {
        this.activity = deleteForeverActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        DeleteForeverActivity deleteForeverActivity = this.activity;
        int i = DeleteForeverActivity.REQUEST_CODE;
        // Throws an exception if no activity was supplied, so the view model is never reached with
        // a null activity.
        Intrinsics.checkNotNullParameter(deleteForeverActivity, "this$0");
        deleteForeverActivity.getViewModel().wish(DeleteForeverChallenge.Wish.Confirm.INSTANCE);
    }
}
