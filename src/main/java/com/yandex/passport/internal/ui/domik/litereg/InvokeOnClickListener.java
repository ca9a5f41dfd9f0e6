package com.yandex.passport.internal.ui.domik.litereg;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the controller's skipAction on every click. The clicked view is not used, so one listener
 * can serve several views.
 */
public final class InvokeOnClickListener implements View.OnClickListener {
    public final SkipMenuController owner;

    @Override
    public final void onClick(View view) {
        SkipMenuController owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.skipAction.invoke();
    }

    public InvokeOnClickListener(SkipMenuController skipMenuController) {
        this.owner = skipMenuController;
    }
}
