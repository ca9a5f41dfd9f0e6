/*
 * Sends every click on its view to SbpFragment.onCloseClick on the fragment passed at
 * construction. The view argument is not used, and the listener holds no other state.
 */
package sbp.bank.viewmodel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final SbpFragment fragment;

    public CloseClickListener(SbpFragment sbpFragment) {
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
