/*
 * Observer for the sheet's navigation events. OpenWebView and OpenUrl pass a URL to the fragment's
 * callbacks, Close hides their progress, and any other event is ignored. Each branch that acts
 * needs fragment.callbacks to be set; while it is null the observer throws
 * UninitializedPropertyAccessException rather than skipping the event.
 */
package app.payment.sheet.flow;

import app.challenger.observers.ChallengeView;
import app.payment.sheet.flow.PaymentSheetViewModel.NavigationEvent;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorEventObserver implements Observer {
    public final PaymentFlowFragment flow;

    public ErrorEventObserver(PaymentFlowFragment paymentFlowFragment) {
        this.flow = paymentFlowFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PaymentFlowFragment fragment = this.flow;
        // A value of another type throws ClassCastException; null matches no branch and is
        // ignored.
        NavigationEvent it = (NavigationEvent) obj;
        int stateKey = PaymentFlowFragment.stateKey;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // OpenWebView (the credit form) and OpenUrl both pass their URL to openUri, which opens it.
        if (it instanceof NavigationEvent.OpenWebView) {
            String str = ((NavigationEvent.OpenWebView) it).url;
            ChallengeView challengeView = fragment.callbacks;
            if (challengeView != null) {
                challengeView.openUri(str);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (it instanceof NavigationEvent.OpenUrl) {
            String str2 = ((NavigationEvent.OpenUrl) it).url;
            ChallengeView challengeView2 = fragment.callbacks;
            if (challengeView2 != null) {
                challengeView2.openUri(str2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (it instanceof NavigationEvent.Close) {
            // Close only calls hideProgress here; this observer does not finish the fragment or
            // the activity.
            ChallengeView challengeView3 = fragment.callbacks;
            if (challengeView3 != null) {
                challengeView3.hideProgress();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        }
    }
}
