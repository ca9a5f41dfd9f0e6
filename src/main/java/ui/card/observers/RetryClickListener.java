/*
 * Sends a click on its view to VerifyFragment.onPayClick, the same method ContinueClickListener
 * calls, so a retry repeats the pay action on the stored fragment.
 */
package ui.card.observers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final VerifyFragment fragment;

    public RetryClickListener(VerifyFragment verifyFragment) {
        this.fragment = verifyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VerifyFragment fragment = this.fragment;
        int requestCode = VerifyFragment.requestCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onPayClick();
    }
}
