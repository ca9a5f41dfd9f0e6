/*
 * Passes each ErrorCode that an observed source emits to the owning fragment's view model. That
 * view model, cast to NativeToBrowserViewModel, decides how the error is handled.
 */
package com.yandex.passport.internal.ui.domik.native_to_browser;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserver implements Observer {
    public final NativeToBrowserFragment owner;

    @Override
    public final void onChanged(Object obj) {
        BaseFragment owner = this.owner;
        ErrorCode errorCode = (ErrorCode) obj;
        NativeToBrowserFragment.Companion companion = NativeToBrowserFragment.companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The cast throws ClassCastException if the fragment's view model is of another type.
        NativeToBrowserViewModel viewModel = (NativeToBrowserViewModel) owner.viewModel;
        // A null emission throws NullPointerException here, before the view model is reached.
        Intrinsics.checkNotNullExpressionValue(errorCode, "error");
        viewModel.handleError(errorCode);
    }

    public ErrorObserver(NativeToBrowserFragment nativeToBrowserFragment) {
        this.owner = nativeToBrowserFragment;
    }
}
