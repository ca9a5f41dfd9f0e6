/*
 * Turns RedirectState values into navigation on the fragment's callbacks. Redirect passes the Uri,
 * as a string, to showWebView, and Ready calls onBackPressed. In verify mode Ready is posted both
 * by the view model's web view success callback and by VerifyResultCallback.
 */
package sdk.cardbind;

import payment.card.flow.ui.RedirectContract.RedirectState;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectStateObserver implements Observer {
    public final CardBindFragment fragment;

    public RedirectStateObserver(CardBindFragment cardBindFragment) {
        this.fragment = cardBindFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CardBindFragment cardBindFragment = this.fragment;
        RedirectState redirectState = (RedirectState) obj;
        int i = CardBindFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(cardBindFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(redirectState, "state");
        // Both branches throw UninitializedPropertyAccessException if callbacks was never set.
        // Other states are ignored.
        if (redirectState instanceof RedirectState.Redirect) {
            CardBindFragment.CardBindCallbacks cardBindCallbacks = cardBindFragment.callbacks;
            if (cardBindCallbacks != null) {
                String uri = ((RedirectState.Redirect) redirectState).uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri, "state.uri.toString()");
                cardBindCallbacks.showWebView(uri);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
            throw null;
        } else if (redirectState instanceof RedirectState.Ready) {
            CardBindFragment.CardBindCallbacks cardBindCallbacks2 = cardBindFragment.callbacks;
            if (cardBindCallbacks2 != null) {
                cardBindCallbacks2.onBackPressed();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        }
    }
}
