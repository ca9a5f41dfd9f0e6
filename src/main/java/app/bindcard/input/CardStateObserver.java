/*
 * Renders the new-card binding screen from each state the view-model emits. Every change first
 * calls CoroutineUtils.beginTransition with the fragment's root layout and the window's
 * container_layout. It then picks a branch by state type: idle shows the form, and cancelled swaps
 * the form for a loading result. Progress and error go either to the challenge view or to the
 * fragment's result view, and success tells the host that cards changed and then goes back. The
 * observer holds only the fragment and reads its binding, selectCallbacks and callbacks on each
 * call, so states must only arrive while the fragment's view exists and those properties are
 * assigned.
 */
package app.bindcard.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.ui.binding.NewBindCardFragmentBinding;
import app.bradenix.coroutines.CoroutineUtils;
import app.challenger.observers.ChallengeView;

import com.eldador.R;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import kotlin.jvm.internal.Intrinsics;

public final class CardStateObserver implements Observer<BindCardViewModel.BindCardState> {
    /**
     * The fragment whose binding, selectCallbacks and callbacks every branch works on; it is set
     * once here and never replaced.
     */
    public final NewBindCardFragment fragment;

    public CardStateObserver(NewBindCardFragment newBindCardFragment) {
        this.fragment = newBindCardFragment;
    }

    /**
     * Called by LiveData with the newest state. A state that matches no branch, or a success state
     * that fails the attachment check, still goes through the transition call but changes no view.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(BindCardViewModel.BindCardState bindCardState) {
        NewBindCardFragment bindCardFragment = this.fragment;
        BindCardViewModel.BindCardState bindCardState2 = bindCardState;
        int i = NewBindCardFragment.COMPANION;
        Intrinsics.checkNotNullParameter(bindCardFragment, "this$0");
        // Fails fast on a null state, so a null posted to the LiveData throws here instead of
        // falling through every branch unmatched.
        Intrinsics.checkNotNullExpressionValue(bindCardState2, "it");
        LinearLayout linearLayout = ((NewBindCardFragmentBinding) bindCardFragment.getBinding()).rootView;
        // The container is looked up from the window's root view, not from the fragment's own
        // view, so it can lie outside this fragment's layout; the non-null check throws if the
        // host layout has no container_layout.
        View findViewById = bindCardFragment.requireView().getRootView().findViewById(R.id.container_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireView().rootView.f\u2026Id(R.id.container_layout)");
        // Runs for every state, ahead of the branch below, so it is always called before any
        // visibility or result change that the branch makes.
        CoroutineUtils.beginTransition(linearLayout, (ViewGroup) findViewById);
        // Idle restores the input form: the result view is hidden (8 is View.GONE) while the
        // header and scroll view are shown (0 is View.VISIBLE).
        if (bindCardState2 instanceof BindCardViewModel.BindCardState.IdleState) {
            ProgressResultView progressResultView = ((NewBindCardFragmentBinding) bindCardFragment.getBinding()).progressResultView;
            Intrinsics.checkNotNullExpressionValue(progressResultView, "binding.progressResultView");
            progressResultView.setVisibility(8);
            View headerView = ((NewBindCardFragmentBinding) bindCardFragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(headerView, "binding.headerView");
            headerView.setVisibility(0);
            View scrollView = ((NewBindCardFragmentBinding) bindCardFragment.getBinding()).scrollView;
            Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scrollView");
            scrollView.setVisibility(0);
            return;
        }
        // Cancelled is the reverse of idle: the result view is made visible with the loading title
        // and both form views are hidden, so the screen shows a loading result instead of the
        // form.
        if (bindCardState2 instanceof BindCardViewModel.BindCardState.CancelledState) {
            ProgressResultView progressResultView2 = ((NewBindCardFragmentBinding) bindCardFragment.getBinding()).progressResultView;
            Intrinsics.checkNotNullExpressionValue(progressResultView2, "binding.progressResultView");
            progressResultView2.setVisibility(0);
            ProgressResultView progressResultView3 = ((NewBindCardFragmentBinding) bindCardFragment.getBinding()).progressResultView;
            // The result view is made visible one step above, before this state is set; the state
            // object is built from the loading title resource.
            progressResultView3.setState(new ProgressResultView.a.c_2(R.string.paymentsdk_loading_title, false, 2));
            View headerView2 = ((NewBindCardFragmentBinding) bindCardFragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(headerView2, "binding.headerView");
            headerView2.setVisibility(8);
            View scrollView2 = ((NewBindCardFragmentBinding) bindCardFragment.getBinding()).scrollView;
            Intrinsics.checkNotNullExpressionValue(scrollView2, "binding.scrollView");
            scrollView2.setVisibility(8);
        } else if (bindCardState2 instanceof BindCardViewModel.BindCardState.ProgressState) {
            // When progress is true, selectCallbacks shows the success message. When it is false,
            // the bind success result view is shown. Both paths use success strings.
            if (((BindCardViewModel.BindCardState.ProgressState) bindCardState2).progress) {
                // selectCallbacks is read at call time; if it was never assigned, the Kotlin
                // uninitialized-property exception is thrown and the throw null after it is never
                // reached.
                ChallengeView challengeView = bindCardFragment.selectCallbacks;
                if (challengeView != null) {
                    challengeView.showMessageRes(R.string.paymentsdk_success_title);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectCallbacks");
                    throw null;
                }
            } else {
                // This branch sets no visibility itself, so the header and scroll view keep
                // whatever the previous state left unless showResult changes them.
                bindCardFragment.showResult(new ProgressResultView.a.d(R.string.paymentsdk_bind_success_title));
            }
        } else if (bindCardState2 instanceof BindCardViewModel.BindCardState.ErrorState) {
            BindCardViewModel.BindCardState.ErrorState errorState = (BindCardViewModel.BindCardState.ErrorState) bindCardState2;
            // When isShort is true, the error goes to selectCallbacks.showError. When it is
            // false, an error result view is shown with the generic error title.
            if (errorState.isShort) {
                ChallengeView challengeView2 = bindCardFragment.selectCallbacks;
                if (challengeView2 != null) {
                    // As in the progress branch, this branch does not change the form's
                    // visibility, so a short error appears over whatever layout the previous state
                    // set.
                    challengeView2.showError(errorState.error);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectCallbacks");
                    throw null;
                }
            } else {
                // The message comes from CoroutineUtils.errorText, given the error carried in the
                // state and the error title resource.
                bindCardFragment.showResult(new ProgressResultView.a.b(CoroutineUtils.errorText(errorState.error, R.string.paymentsdk_error_title)));
            }
        } else if ((bindCardState2 instanceof BindCardViewModel.BindCardState.SuccessState) && bindCardFragment.isAdded() && !bindCardFragment.getParentFragmentManager().isStateSaved()) {
            // Reached only for a success state while the fragment is added and its parent
            // FragmentManager has not saved state; otherwise the success state is dropped with no
            // view change, and nothing in this observer replays it later.
            NewBindCardFragment.Callbacks callbacks = bindCardFragment.callbacks;
            if (callbacks != null) {
                // The host is told about cards before the back navigation, with null as the card
                // argument; the second read of callbacks repeats the same uninitialized check.
                callbacks.onCardsAvailable(null);
                NewBindCardFragment.Callbacks callbacks2 = bindCardFragment.callbacks;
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
