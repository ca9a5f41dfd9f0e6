/*
 * Sends each WebAuthState to the fragment's BindCardCallbacks: a RedirectState opens the web view
 * at its URL, and a ClearedState hides it.
 */
package app.bind.verify;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackStateObserver implements Observer {
    public final BindCardFragment fragment;

    public CallbackStateObserver(BindCardFragment bindCardFragment) {
        this.fragment = bindCardFragment;
    }

    @Override 
    public final void onChanged(Object obj) {
        BindCardFragment bindCardFragment = this.fragment;
        BindCardViewModel.WebAuthState webAuthState = (BindCardViewModel.WebAuthState) obj;
        int mode = BindCardFragment.defaultMode;
        Intrinsics.checkNotNullParameter(bindCardFragment, "this$0");
        // A null state fails this non-null check and throws before any branch runs.
        Intrinsics.checkNotNullExpressionValue(webAuthState, "state");
        // Any other WebAuthState subclass is ignored. If the fragment has not yet assigned
        // callbacks, the check throws UninitializedPropertyAccessException instead of calling
        // through, so callbacks must be set before the first state is delivered.
        if (webAuthState instanceof BindCardViewModel.WebAuthState.RedirectState) {
            BindCardFragment.BindCardCallbacks bindCardCallbacks = bindCardFragment.callbacks;
            if (bindCardCallbacks != null) {
                bindCardCallbacks.showWebView(((BindCardViewModel.WebAuthState.RedirectState) webAuthState).url);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (webAuthState instanceof BindCardViewModel.WebAuthState.ClearedState) {
            BindCardFragment.BindCardCallbacks bindCardCallbacks2 = bindCardFragment.callbacks;
            if (bindCardCallbacks2 != null) {
                bindCardCallbacks2.hideWebView();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        }
    }
}
