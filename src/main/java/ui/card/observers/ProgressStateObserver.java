/*
 * Renders the card flow's CardContract.CardState on the VerifyFragment's bound layout and
 * callbacks. Every emission first restores the root layout into container_layout. Idle then shows
 * the header and form and hides progress. Blank closes the challenge view and shows a loading
 * progress state in place of the form. Polling hides progress and shows the success message, and
 * Failure hides progress and shows its error. A Success state is rejected with
 * IllegalStateException.
 */
package ui.card.observers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.bradenix.coroutines.CoroutineUtils;
import app.challenger.observers.ChallengeView;
import app.ui.binding.NewBindCardFragmentBinding;

import com.eldador.R;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import kotlin.jvm.internal.Intrinsics;
import payment.card.flow.ui.CardContract;

public final class ProgressStateObserver implements Observer {
    public final VerifyFragment fragment;

    public ProgressStateObserver(VerifyFragment verifyFragment) {
        this.fragment = verifyFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VerifyFragment fragment = this.fragment;
        // Idle and Blank are compared by equality with their singletons; Polling, Failure and
        // Success are matched by type.
        CardContract.CardState state = (CardContract.CardState) obj;
        int requestCode = VerifyFragment.requestCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(state, "state");
        LinearLayout linearLayout = ((NewBindCardFragmentBinding) fragment.getBinding()).rootView;
        View findViewById = fragment.requireView().getRootView().findViewById(R.id.container_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireView().rootView.f…Id(R.id.container_layout)");
        // restoreInto runs for every state, including Success, so the layout has already been
        // moved back when that case throws.
        CoroutineUtils.restoreInto(linearLayout, (ViewGroup) findViewById);
        if (Intrinsics.areEqual(state, CardContract.CardState.Idle.INSTANCE)) {
            ProgressResultView progressResultView = ((NewBindCardFragmentBinding) fragment.getBinding()).progressResultView;
            Intrinsics.checkNotNullExpressionValue(progressResultView, "binding.progressResultView");
            // 8 is View.GONE and 0 is View.VISIBLE, so Idle replaces the progress view with the
            // header and scroll area.
            progressResultView.setVisibility(8);
            View view = ((NewBindCardFragmentBinding) fragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.headerView");
            view.setVisibility(0);
            View scrollView = ((NewBindCardFragmentBinding) fragment.getBinding()).scrollView;
            Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scrollView");
            scrollView.setVisibility(0);
        } else if (Intrinsics.areEqual(state, CardContract.CardState.Blank.INSTANCE)) {
            ChallengeView challengeView = fragment.callbacks;
            if (challengeView != null) {
                // close runs before any view changes. If callbacks is unassigned, nothing changes
                // and UninitializedPropertyAccessException is thrown.
                challengeView.close();
                ProgressResultView progressResultView2 = ((NewBindCardFragmentBinding) fragment.getBinding()).progressResultView;
                Intrinsics.checkNotNullExpressionValue(progressResultView2, "binding.progressResultView");
                progressResultView2.setVisibility(0);
                ProgressResultView progressResultView3 = ((NewBindCardFragmentBinding) fragment.getBinding()).progressResultView;
                // While Blank is active, the loading title is the only content left visible,
                // because the header and scroll area are hidden next.
                progressResultView3.setState(new ProgressResultView.a.c_2(R.string.paymentsdk_loading_title, false, 2));
                View view2 = ((NewBindCardFragmentBinding) fragment.getBinding()).headerView;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.headerView");
                view2.setVisibility(8);
                View scrollView2 = ((NewBindCardFragmentBinding) fragment.getBinding()).scrollView;
                Intrinsics.checkNotNullExpressionValue(scrollView2, "binding.scrollView");
                scrollView2.setVisibility(8);
                // The early return ends the method once Blank is rendered. The throw below runs
                // only when callbacks is null.
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
            throw null;
        } else if (state instanceof CardContract.CardState.Polling) {
            ChallengeView challengeView2 = fragment.callbacks;
            if (challengeView2 != null) {
                challengeView2.hideProgress();
                ChallengeView challengeView3 = fragment.callbacks;
                if (challengeView3 != null) {
                    // Polling is shown as success: progress is hidden and the success title string
                    // is displayed, and the visibility of the header, form and progress view is
                    // left as it was.
                    challengeView3.showMessageRes(R.string.paymentsdk_success_title);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (state instanceof CardContract.CardState.Failure) {
            ChallengeView challengeView4 = fragment.callbacks;
            if (challengeView4 != null) {
                challengeView4.hideProgress();
                ChallengeView challengeView5 = fragment.callbacks;
                if (challengeView5 != null) {
                    // Failure passes its own error object to showError after progress is hidden.
                    challengeView5.showError(((CardContract.CardState.Failure) state).error);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (state instanceof CardContract.CardState.Success) {
            // Success is treated as invalid here, and the exception message appends the state's
            // string form to "Illegal model state ".
            throw new IllegalStateException(Intrinsics.stringPlus("Illegal model state ", state));
        }
    }
}
