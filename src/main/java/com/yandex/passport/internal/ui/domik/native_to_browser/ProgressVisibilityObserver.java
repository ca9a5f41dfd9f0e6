/*
 * Shows or removes the owning NativeToBrowserFragment's progress bar to match each Boolean the
 * observed source emits.
 */
package com.yandex.passport.internal.ui.domik.native_to_browser;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressVisibilityObserver implements Observer {
    public final NativeToBrowserFragment owner;

    @Override
    public final void onChanged(Object obj) {
        NativeToBrowserFragment owner = this.owner;
        Boolean bool = (Boolean) obj;
        NativeToBrowserFragment.Companion companion = NativeToBrowserFragment.companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ProgressBar progressBar = owner.progressBar;
        // The bar field is filled when the view is set up. An emission before that throws
        // UninitializedPropertyAccessException naming progress, so this observer must only fire
        // after the view exists.
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(bool, "visible");
        // 0 is View.VISIBLE and 8 is View.GONE. So false removes the bar from the layout rather
        // than just hiding it, and a null value has already thrown above.
        progressBar.setVisibility(bool.booleanValue() ? 0 : 8);
    }

    public ProgressVisibilityObserver(NativeToBrowserFragment nativeToBrowserFragment) {
        this.owner = nativeToBrowserFragment;
    }
}
