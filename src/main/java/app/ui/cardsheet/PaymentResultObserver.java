/*
 * Drives the card sheet's layout from the view-model's result state. Each state first calls
 * CoroutineUtils.beginTransition with the fragment root and the window's container_layout. Idle
 * then shows the form, loading swaps it for a loading result, success and error hand a result to
 * the fragment, and finished tells the host that cards changed and navigates back.
 * CardPaymentViewModel reaches finished 1500 ms after a success or an error through
 * ResetStateRunnable, so the result stays on screen for that long before the host is asked to go
 * back.
 */
package app.ui.cardsheet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.ui.binding.BindCardFragmentBinding;
import app.bradenix.coroutines.CoroutineUtils;

import com.eldador.R;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentResultObserver implements Observer<PaymentViewModel.ResultState> {
    /**
     * Supplies the binding views, callbacks and attachment checks used by every branch.
     */
    public final BindCardFragment fragment;

    public PaymentResultObserver(BindCardFragment bindCardFragment) {
        this.fragment = bindCardFragment;
    }

    /**
     * Runs once for each value LiveData delivers; values posted in quick succession can be merged
     * by postValue, so only the last one may arrive.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(PaymentViewModel.ResultState resultState) {
        BindCardFragment bindCardFragment = this.fragment;
        PaymentViewModel.ResultState resultState2 = resultState;
        int i = BindCardFragment.COMPANION;
        Intrinsics.checkNotNullParameter(bindCardFragment, "this$0");
        // Throws on a null state; neither view-model posts null to this stream.
        Intrinsics.checkNotNullExpressionValue(resultState2, "it");
        LinearLayout linearLayout = ((BindCardFragmentBinding) bindCardFragment.getBinding()).rootView;
        // Looked up from the window's root view, so container_layout can belong to the host
        // layout; the check throws if it is absent.
        View findViewById = bindCardFragment.requireView().getRootView().findViewById(R.id.container_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireView().rootView.f\u2026Id(R.id.container_layout)");
        CoroutineUtils.beginTransition(linearLayout, (ViewGroup) findViewById);
        // Idle returns the sheet to the form: the result view is set to View.GONE (8), and the
        // header and scroll view to View.VISIBLE (0).
        if (resultState2 instanceof PaymentViewModel.ResultState.Idle) {
            ProgressResultView progressResultView = ((BindCardFragmentBinding) bindCardFragment.getBinding()).progressResultView;
            Intrinsics.checkNotNullExpressionValue(progressResultView, "binding.progressResultView");
            progressResultView.setVisibility(8);
            View headerView = ((BindCardFragmentBinding) bindCardFragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(headerView, "binding.headerView");
            headerView.setVisibility(0);
            View scrollView = ((BindCardFragmentBinding) bindCardFragment.getBinding()).scrollView;
            Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scrollView");
            scrollView.setVisibility(0);
            return;
        }
        // Loading, posted at the start of pay, hides the form and shows the result view with the
        // loading title.
        if (resultState2 instanceof PaymentViewModel.ResultState.Loading) {
            ProgressResultView progressResultView2 = ((BindCardFragmentBinding) bindCardFragment.getBinding()).progressResultView;
            Intrinsics.checkNotNullExpressionValue(progressResultView2, "binding.progressResultView");
            progressResultView2.setVisibility(0);
            ProgressResultView progressResultView3 = ((BindCardFragmentBinding) bindCardFragment.getBinding()).progressResultView;
            progressResultView3.setState(new ProgressResultView.a.c_2(R.string.paymentsdk_loading_title, false, 2));
            View headerView2 = ((BindCardFragmentBinding) bindCardFragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(headerView2, "binding.headerView");
            headerView2.setVisibility(8);
            View scrollView2 = ((BindCardFragmentBinding) bindCardFragment.getBinding()).scrollView;
            Intrinsics.checkNotNullExpressionValue(scrollView2, "binding.scrollView");
            scrollView2.setVisibility(8);
        } else if (resultState2 instanceof PaymentViewModel.ResultState.Success) {
            // Success and error set no visibility themselves, so the header and scroll view stay
            // hidden from Loading unless showResult changes them.
            bindCardFragment.showResult(new ProgressResultView.a.d(R.string.paymentsdk_bind_success_title));
        } else if (resultState2 instanceof PaymentViewModel.ResultState.Error) {
            // The message comes from CoroutineUtils.errorText, given the state's error and the
            // error title resource.
            bindCardFragment.showResult(new ProgressResultView.a.b(CoroutineUtils.errorText(((PaymentViewModel.ResultState.Error) resultState2).error, R.string.paymentsdk_error_title)));
        } else if ((resultState2 instanceof PaymentViewModel.ResultState.Finished) && bindCardFragment.isAdded() && !bindCardFragment.getParentFragmentManager().isStateSaved()) {
            // Reached only for Finished while the fragment is added and its parent FragmentManager
            // has not saved state; otherwise Finished is dropped and the sheet stays on the result
            // view.
            BindCardFragment.Callbacks callbacks = bindCardFragment.callbacks;
            if (callbacks != null) {
                // The host hears about cards before going back, with null passed as the card
                // argument.
                callbacks.onCardsAvailable(null);
                BindCardFragment.Callbacks callbacks2 = bindCardFragment.callbacks;
                if (callbacks2 != null) {
                    callbacks2.onBackPressed();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        }
    }
}
