/*
 * A dialog button that cancels the TV authorization, the same action CancelListener takes when the
 * dialog is cancelled.
 */
package com.yandex.passport.internal.ui.tv;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final TvFragment fragment;

    public DismissClickListener(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.cancelAuthorization();
    }
}
