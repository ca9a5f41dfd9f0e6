/*
 * Shows each ViewState on the bind-card fragment. For every state it first calls
 * CoroutineUtils.restoreInto with the binding's root layout and the container_layout view from the
 * window's root. IdleState then shows the header and scroll content and hides the progress view.
 * LoadingState shows the progress view with the loading title and hides the rest. SuccessState
 * hands the bound card to the fragment's BindCardCallbacks, and FailureState hands it the error.
 */
package app.bind.verify;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.bradenix.coroutines.CoroutineUtils;
import app.ui.binding.BindCardFragmentBinding;

import com.eldador.R;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressStateObserver implements Observer {
    public final BindCardFragment fragment;

    public ProgressStateObserver(BindCardFragment bindCardFragment) {
        this.fragment = bindCardFragment;
    }

    @Override 
    public final void onChanged(Object obj) {
        BindCardFragment bindCardFragment = this.fragment;
        BindCardViewModel.ViewState viewState = (BindCardViewModel.ViewState) obj;
        int mode = BindCardFragment.defaultMode;
        Intrinsics.checkNotNullParameter(bindCardFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(viewState, "state");
        LinearLayout linearLayout = ((BindCardFragmentBinding) bindCardFragment.getBinding()).rootView;
        // requireView throws IllegalStateException when the fragment has no view, so states must
        // arrive only while the view exists. The lookup starts at the window's root view, not at
        // the fragment's own layout. If the container is missing, the non-null check below throws.
        View findViewById = bindCardFragment.requireView().getRootView().findViewById(R.id.container_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireView().rootView.f\u2026Id(R.id.container_layout)");
        // This step runs for every state, including SuccessState and FailureState, before any
        // branch changes views.
        CoroutineUtils.restoreInto(linearLayout, (ViewGroup) findViewById);
        if (viewState instanceof BindCardViewModel.ViewState.IdleState) {
            View progressResultView = ((BindCardFragmentBinding) bindCardFragment.getBinding()).progressResultView;
            Intrinsics.checkNotNullExpressionValue(progressResultView, "binding.progressResultView");
            // Values 8 and 0 are View.GONE and View.VISIBLE. The progress view is removed from the
            // layout, and the header and scroll content become visible.
            progressResultView.setVisibility(8);
            View headerView = ((BindCardFragmentBinding) bindCardFragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(headerView, "binding.headerView");
            headerView.setVisibility(0);
            View scrollView = ((BindCardFragmentBinding) bindCardFragment.getBinding()).scrollView;
            Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scrollView");
            scrollView.setVisibility(0);
        } else if (viewState instanceof BindCardViewModel.ViewState.LoadingState) {
            View progressResultView2 = ((BindCardFragmentBinding) bindCardFragment.getBinding()).progressResultView;
            Intrinsics.checkNotNullExpressionValue(progressResultView2, "binding.progressResultView");
            // The progress view is made visible before its state is set, and the header and scroll
            // content are then removed from the layout, so only the loading view remains.
            progressResultView2.setVisibility(0);
            ((BindCardFragmentBinding) bindCardFragment.getBinding()).progressResultView.setState(new ProgressResultView.a.c_2(R.string.paymentsdk_loading_title, false, 2));
            View headerView2 = ((BindCardFragmentBinding) bindCardFragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(headerView2, "binding.headerView");
            headerView2.setVisibility(8);
            View scrollView2 = ((BindCardFragmentBinding) bindCardFragment.getBinding()).scrollView;
            Intrinsics.checkNotNullExpressionValue(scrollView2, "binding.scrollView");
            scrollView2.setVisibility(8);
        } else if (viewState instanceof BindCardViewModel.ViewState.SuccessState) {
            BindCardFragment.BindCardCallbacks bindCardCallbacks = bindCardFragment.callbacks;
            if (bindCardCallbacks != null) {
                bindCardCallbacks.onCardBound(((BindCardViewModel.ViewState.SuccessState) viewState).card);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (viewState instanceof BindCardViewModel.ViewState.FailureState) {
            BindCardFragment.BindCardCallbacks bindCardCallbacks2 = bindCardFragment.callbacks;
            if (bindCardCallbacks2 != null) {
                bindCardCallbacks2.onBindError(((BindCardViewModel.ViewState.FailureState) viewState).error);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        }
    }
}
