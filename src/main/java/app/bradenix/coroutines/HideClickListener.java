/*
 * Click handler for the plain hide button. It looks up the sheet's view model on each click and
 * calls showError, or does nothing when the sheet has no view model.
 */
package app.bradenix.coroutines;

import android.view.View;

import app.ui.state.StateHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hide click listener.
 */
public final class HideClickListener implements View.OnClickListener {
    public final BaseSheetFragment<?, ?> sheet;

    public HideClickListener(BaseSheetFragment<?, ?> sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        BaseSheetFragment host = this.sheet;
        Intrinsics.checkNotNullParameter(host, "this$0");
        StateHolder viewModel = host.getViewModel();
        if (viewModel == null) {
            return;
        }
        viewModel.showError();
    }
}
