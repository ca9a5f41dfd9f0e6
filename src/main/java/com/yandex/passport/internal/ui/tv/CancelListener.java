/*
 * Cancelling the dialog, for example with back or a touch outside it, cancels the TV authorization
 * through the fragment.
 */
package com.yandex.passport.internal.ui.tv;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final TvFragment fragment;

    public CancelListener(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.fragment.cancelAuthorization();
    }
}
