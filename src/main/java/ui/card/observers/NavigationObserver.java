/*
 * Applies VerifyFragment redirect states to the fragment's callbacks. Ready hides the progress
 * indicator, and Redirect converts its uri to a string and passes it to openUri. Any other state
 * is ignored.
 */
package ui.card.observers;

import androidx.lifecycle.Observer;

import app.challenger.observers.ChallengeView;
import kotlin.jvm.internal.Intrinsics;
import payment.card.flow.ui.RedirectContract;

public final class NavigationObserver implements Observer {
    public final VerifyFragment fragment;

    public NavigationObserver(VerifyFragment verifyFragment) {
        this.fragment = verifyFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VerifyFragment fragment = this.fragment;
        RedirectContract.RedirectState state = (RedirectContract.RedirectState) obj;
        int requestCode = VerifyFragment.requestCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(state, "state");
        // Both states are matched by type. Each branch needs fragment.callbacks to be assigned
        // already; otherwise UninitializedPropertyAccessException is thrown.
        if (state instanceof RedirectContract.RedirectState.Ready) {
            ChallengeView view = fragment.callbacks;
            if (view != null) {
                view.hideProgress();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (state instanceof RedirectContract.RedirectState.Redirect) {
            ChallengeView view2 = fragment.callbacks;
            if (view2 != null) {
                // openUri takes a String, so the uri is converted with toString, and the result is
                // checked as non-null before use.
                String uri = ((RedirectContract.RedirectState.Redirect) state).uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri, "state.uri.toString()");
                view2.openUri(uri);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
            throw null;
        }
    }
}
