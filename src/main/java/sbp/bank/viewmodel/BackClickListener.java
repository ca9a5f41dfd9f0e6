/*
 * Forwards every click on the view it is attached to straight to SbpFragment.onCloseClick on the
 * fragment it was built with, ignoring the clicked view and keeping no other state.
 */
package sbp.bank.viewmodel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final SbpFragment fragment;

    public BackClickListener(SbpFragment sbpFragment) {
        this.fragment = sbpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SbpFragment fragment = this.fragment;
        int requestCode = SbpFragment.requestCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onCloseClick();
    }
}
