/*
 * Passes the new-card view-model's URL states to the fragment's host callbacks: a ready URL is
 * handed to setTitle, and a no-URL state asks the host to prepareResult. Only the fragment is
 * null-checked, so a null state, or any other type, matches no branch and changes nothing.
 */
package app.bindcard.input;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentRedirectObserver implements Observer<BindCardViewModel.UrlState> {
    public final NewBindCardFragment fragment;

    public PaymentRedirectObserver(NewBindCardFragment newBindCardFragment) {
        this.fragment = newBindCardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(BindCardViewModel.UrlState urlState) {
        NewBindCardFragment bindCardFragment = this.fragment;
        BindCardViewModel.UrlState urlState2 = urlState;
        int i = NewBindCardFragment.COMPANION;
        Intrinsics.checkNotNullParameter(bindCardFragment, "this$0");
        if (urlState2 instanceof BindCardViewModel.UrlState.UrlReadyState) {
            // The URL string from the state goes straight to setTitle, with no parsing or change.
            String str = ((BindCardViewModel.UrlState.UrlReadyState) urlState2).url;
            NewBindCardFragment.Callbacks callbacks = bindCardFragment.callbacks;
            if (callbacks != null) {
                callbacks.setTitle(str);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (urlState2 instanceof BindCardViewModel.UrlState.NoUrlState) {
            // Throws the uninitialized-property exception if callbacks was never set, just like
            // the ready-URL branch.
            NewBindCardFragment.Callbacks callbacks2 = bindCardFragment.callbacks;
            if (callbacks2 != null) {
                callbacks2.prepareResult();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        }
    }
}
