/*
 * Maps the result of a relogin screen onto a wish for the delete-forever view model, so the flow
 * can retry, fall back to confirmation, report a failure or cancel. As an activity-result callback
 * it receives the result untyped and casts it.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import androidx.activity.result.ActivityResultCallback;

import com.yandex.passport.api.LoginResult;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteForeverResultObserver implements ActivityResultCallback<Object> {
    public final DeleteForeverActivity activity;

    public DeleteForeverResultObserver(DeleteForeverActivity deleteForeverActivity) {
        this.activity = deleteForeverActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        DeleteForeverActivity deleteForeverActivity = this.activity;
        // Anything other than a LoginResult fails this cast with ClassCastException; null passes
        // the cast and falls through to the last branch.
        LoginResult loginResult = (LoginResult) obj;
        int i = DeleteForeverActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(deleteForeverActivity, "this$0");
        // Example: a Failed result carrying an IOException becomes ReloginFailed with that same
        // exception. An unknown subtype or null becomes ReloginFailed wrapping an
        // IllegalStateException whose message names the result.
        if (loginResult instanceof LoginResult.LoggedIn) {
            deleteForeverActivity.getViewModel().wish(DeleteForeverChallenge.Wish.Retry.INSTANCE);
        } else if (loginResult instanceof LoginResult.Cancelled) {
            deleteForeverActivity.getViewModel().wish(DeleteForeverChallenge.Wish.Confirm.INSTANCE);
        } else if (loginResult instanceof LoginResult.Failed) {
            deleteForeverActivity.getViewModel().wish(new DeleteForeverChallenge.Wish.ReloginFailed(((LoginResult.Failed) loginResult).getThrowable()));
        } else if (loginResult instanceof LoginResult.Dismissed) {
            deleteForeverActivity.getViewModel().wish(DeleteForeverChallenge.Wish.Cancel.INSTANCE);
        } else {
            deleteForeverActivity.getViewModel().wish(new DeleteForeverChallenge.Wish.ReloginFailed(new IllegalStateException("DeleteForeverActivity not support this bouncer answer: " + loginResult)));
        }
    }
}
