/*
 * Click handler for the hide button of the inverse layout; it behaves like HideClickListener,
 * calling showError on the view model looked up per click, or doing nothing without one.
 */
package app.bradenix.coroutines;

import android.view.View;

import app.ui.state.StateHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hide (inverse layout) click listener.
 */
public final class HideInverseClickListener implements View.OnClickListener {
    public final BaseSheetFragment<?, ?> sheet;

    public HideInverseClickListener(BaseSheetFragment<?, ?> sheet) {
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
