package com.yandex.passport.internal.ui.domik.base;

import android.content.DialogInterface;

import com.yandex.passport.internal.ui.ErrorCode;

/**
 * Retries an error action when a button of the error dialog is clicked.
 */
public final class RetryDialogClickListener implements DialogInterface.OnClickListener {
    public final BaseDomikFragment fragment;
    public final ErrorCode action;

    public RetryDialogClickListener(BaseDomikFragment baseDomikFragment, ErrorCode errorCode) {
        this.fragment = baseDomikFragment;
        this.action = errorCode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button is ignored, so every button of the dialog triggers the retry of the
        // stored action.
        this.fragment.retry(this.action);
    }
}
