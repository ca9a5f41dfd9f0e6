/*
 * Forwards any click on its view to VerifyFragment.onPayClick on the fragment it was created with.
 * The clicked view is ignored, and the listener does nothing else.
 */
package ui.card.observers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueClickListener implements View.OnClickListener {
    public final VerifyFragment fragment;

    public ContinueClickListener(VerifyFragment verifyFragment) {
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
