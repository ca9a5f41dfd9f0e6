/*
 * Applies each NavigationState that SheetViewModel emits to the SbpFragment callbacks. Close hides
 * the progress indicator, and OpenUrl passes its url string to openUri. Any other state does
 * nothing.
 */
package sbp.bank.viewmodel;

import androidx.lifecycle.Observer;

import app.challenger.observers.ChallengeView;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorStateObserver implements Observer {
    public final SbpFragment fragment;

    public ErrorStateObserver(SbpFragment sbpFragment) {
        this.fragment = sbpFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SbpFragment fragment = this.fragment;
        SheetViewModel.NavigationState state = (SheetViewModel.NavigationState) obj;
        int requestCode = SbpFragment.requestCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(state, "state");
        // Both branches read fragment.callbacks, which must already be assigned. If it is still
        // null, UninitializedPropertyAccessException is thrown naming callbacks, and the throw
        // null after it is never reached.
        if (state instanceof SheetViewModel.NavigationState.Close) {
            ChallengeView challengeView = fragment.callbacks;
            if (challengeView != null) {
                challengeView.hideProgress();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (state instanceof SheetViewModel.NavigationState.OpenUrl) {
            ChallengeView challengeView2 = fragment.callbacks;
            if (challengeView2 != null) {
                challengeView2.openUri(((SheetViewModel.NavigationState.OpenUrl) state).url);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        }
    }
}
