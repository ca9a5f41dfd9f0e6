/*
 * Renders CardState changes from CardBindViewModel.cardState on the fragment's binding. Idle and
 * Blank switch between the form (header and scroll view) and the progress view. Success and
 * Failure hand the bound card or the error to the fragment's callbacks. Every change first calls
 * CoroutineUtils.attachTo with the binding's root view and the container_layout view found from
 * the fragment's root.
 */
package sdk.cardbind;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.NewBindCardFragmentBinding;
import payment.card.flow.ui.CardContract.CardState;
import app.bradenix.coroutines.CoroutineUtils;

import com.eldador.R;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ModelStateObserver implements Observer {
    public final CardBindFragment fragment;

    public ModelStateObserver(CardBindFragment cardBindFragment) {
        this.fragment = cardBindFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CardBindFragment cardBindFragment = this.fragment;
        CardState cardState = (CardState) obj;
        int i = CardBindFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(cardBindFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(cardState, "state");
        // requireView throws IllegalStateException when the fragment has no view, so a value
        // delivered then fails here before any branch runs.
        CoroutineUtils.attachTo(((NewBindCardFragmentBinding) cardBindFragment.getBinding()).rootView, (ViewGroup) cardBindFragment.requireView().getRootView().findViewById(R.id.container_layout));
        if (cardState instanceof CardState.Idle) {
            ProgressResultView progressResultView = ((NewBindCardFragmentBinding) cardBindFragment.getBinding()).progressResultView;
            Intrinsics.checkNotNullExpressionValue(progressResultView, "binding.progressResultView");
            // 8 is View.GONE and 0 is View.VISIBLE. Idle removes the progress view from the layout
            // and shows the header and scroll view.
            progressResultView.setVisibility(8);
            View headerView = ((NewBindCardFragmentBinding) cardBindFragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(headerView, "binding.headerView");
            headerView.setVisibility(0);
            View scrollView = ((NewBindCardFragmentBinding) cardBindFragment.getBinding()).scrollView;
            Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scrollView");
            scrollView.setVisibility(0);
        } else if (cardState instanceof CardState.Blank) {
            ProgressResultView progressResultView2 = ((NewBindCardFragmentBinding) cardBindFragment.getBinding()).progressResultView;
            Intrinsics.checkNotNullExpressionValue(progressResultView2, "binding.progressResultView");
            progressResultView2.setVisibility(0);
            ((NewBindCardFragmentBinding) cardBindFragment.getBinding()).progressResultView.setState(new ProgressResultView.a.c_2(R.string.paymentsdk_loading_title, false, 2));
            View headerView2 = ((NewBindCardFragmentBinding) cardBindFragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(headerView2, "binding.headerView");
            headerView2.setVisibility(8);
            View scrollView2 = ((NewBindCardFragmentBinding) cardBindFragment.getBinding()).scrollView;
            Intrinsics.checkNotNullExpressionValue(scrollView2, "binding.scrollView");
            scrollView2.setVisibility(8);
        } else if (cardState instanceof CardState.Success) {
            CardBindFragment.CardBindCallbacks cardBindCallbacks = cardBindFragment.callbacks;
            // callbacks is set late. If it was never assigned,
            // UninitializedPropertyAccessException is thrown instead of reporting the card, and
            // the same holds in the Failure branch.
            if (cardBindCallbacks != null) {
                cardBindCallbacks.onCardBound(((CardState.Success) cardState).card);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (cardState instanceof CardState.Failure) {
            CardBindFragment.CardBindCallbacks cardBindCallbacks2 = cardBindFragment.callbacks;
            if (cardBindCallbacks2 != null) {
                cardBindCallbacks2.onPaymentError(((CardState.Failure) cardState).error);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (cardState instanceof CardState.Polling) {
            throw new IllegalStateException(Intrinsics.stringPlus("Illegal model state ", cardState));
        }
    }
}
