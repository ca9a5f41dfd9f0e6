/*
 * Renders each SheetViewModel.ResultState on the SbpFragment's bound card layout and its
 * callbacks. Every emission first restores the form's root layout into container_layout. Idle then
 * shows the header and scroll area and hides the progress view. Loading closes the challenge view,
 * shows a loading progress state and hides the form. Done and Failure stop the fragment's timer,
 * hide progress, and show either the success message or the error. When shouldDisableButtons is
 * set, Loading, Done and Failure also disable the callbacks' buttons.
 */
package sbp.bank.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.bradenix.coroutines.CoroutineUtils;
import app.challenger.observers.ChallengeView;
import app.ui.binding.BindCardFragmentBinding;

import com.eldador.R;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import kotlin.jvm.internal.Intrinsics;

public final class ResultStateObserver implements Observer {
    public final SbpFragment fragment;

    public ResultStateObserver(SbpFragment sbpFragment) {
        this.fragment = sbpFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SbpFragment fragment = this.fragment;
        // The cast assumes the LiveData carries only ResultState; any other type throws
        // ClassCastException.
        SheetViewModel.ResultState state = (SheetViewModel.ResultState) obj;
        int requestCode = SbpFragment.requestCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(state, "state");
        LinearLayout linearLayout = ((BindCardFragmentBinding) fragment.getBinding()).rootView;
        View findViewById = fragment.requireView().getRootView().findViewById(R.id.container_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireView().rootView.f…Id(R.id.container_layout)");
        // restoreInto runs before the state switch for every state, Idle included, and works on
        // the same two views that CharityCheckListener passes to moveInto.
        CoroutineUtils.restoreInto(linearLayout, (ViewGroup) findViewById);
        if (Intrinsics.areEqual(state, SheetViewModel.ResultState.Idle.INSTANCE)) {
            ProgressResultView progressResultView = ((BindCardFragmentBinding) fragment.getBinding()).progressResultView;
            Intrinsics.checkNotNullExpressionValue(progressResultView, "binding.progressResultView");
            // 8 is View.GONE and 0 is View.VISIBLE, so Idle hides the progress view and brings
            // back the header and the scrollable form.
            progressResultView.setVisibility(8);
            View view = ((BindCardFragmentBinding) fragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.headerView");
            view.setVisibility(0);
            View scrollView = ((BindCardFragmentBinding) fragment.getBinding()).scrollView;
            Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scrollView");
            scrollView.setVisibility(0);
        } else if (Intrinsics.areEqual(state, SheetViewModel.ResultState.Loading.INSTANCE)) {
            // callbacks must already be assigned. If it is null, no view in the Loading branch
            // changes and UninitializedPropertyAccessException is thrown instead.
            ChallengeView challengeView = fragment.callbacks;
            if (challengeView != null) {
                challengeView.close();
                ProgressResultView progressResultView2 = ((BindCardFragmentBinding) fragment.getBinding()).progressResultView;
                Intrinsics.checkNotNullExpressionValue(progressResultView2, "binding.progressResultView");
                progressResultView2.setVisibility(0);
                ProgressResultView progressResultView3 = ((BindCardFragmentBinding) fragment.getBinding()).progressResultView;
                progressResultView3.setState(new ProgressResultView.a.c_2(R.string.paymentsdk_loading_title, false, 2));
                View view2 = ((BindCardFragmentBinding) fragment.getBinding()).headerView;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.headerView");
                // The header and scroll area are hidden while the progress view is shown, so only
                // the loading state is visible until another ResultState arrives.
                view2.setVisibility(8);
                View scrollView2 = ((BindCardFragmentBinding) fragment.getBinding()).scrollView;
                Intrinsics.checkNotNullExpressionValue(scrollView2, "binding.scrollView");
                scrollView2.setVisibility(8);
                // shouldDisableButtons is checked in Loading, Done and Failure but not in Idle, so
                // going back to Idle does not enable the buttons again here.
                if (fragment.shouldDisableButtons) {
                    ChallengeView challengeView2 = fragment.callbacks;
                    if (challengeView2 != null) {
                        challengeView2.setButtonsEnabled(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (Intrinsics.areEqual(state, SheetViewModel.ResultState.Done.INSTANCE)) {
            // The timer stops before callbacks is checked, so it is stopped even if the lookup
            // that follows throws.
            fragment.getTimer().stop();
            ChallengeView challengeView3 = fragment.callbacks;
            if (challengeView3 != null) {
                challengeView3.hideProgress();
                ChallengeView challengeView4 = fragment.callbacks;
                if (challengeView4 != null) {
                    challengeView4.showMessageRes(R.string.paymentsdk_success_title);
                    if (fragment.shouldDisableButtons) {
                        ChallengeView challengeView5 = fragment.callbacks;
                        if (challengeView5 != null) {
                            challengeView5.setButtonsEnabled(false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (state instanceof SheetViewModel.ResultState.Failure) {
            fragment.getTimer().stop();
            ChallengeView challengeView6 = fragment.callbacks;
            if (challengeView6 != null) {
                challengeView6.hideProgress();
                ChallengeView challengeView7 = fragment.callbacks;
                if (challengeView7 != null) {
                    challengeView7.showError(((SheetViewModel.ResultState.Failure) state).error);
                    if (fragment.shouldDisableButtons) {
                        ChallengeView challengeView8 = fragment.callbacks;
                        if (challengeView8 != null) {
                            challengeView8.setButtonsEnabled(false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                            throw null;
                        }
                    }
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
