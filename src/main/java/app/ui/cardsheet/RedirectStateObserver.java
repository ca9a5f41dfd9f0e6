/*
 * Forwards card sheet redirect states to the fragment's host callbacks: a Redirect passes its URL
 * to setTitle and Cancelled asks for prepareResult. Only the fragment is null-checked, so a null
 * state or any other type matches no branch and is ignored.
 */
package app.ui.cardsheet;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectStateObserver implements Observer<PaymentViewModel.RedirectState> {
    public final BindCardFragment fragment;

    public RedirectStateObserver(BindCardFragment bindCardFragment) {
        this.fragment = bindCardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(PaymentViewModel.RedirectState redirectState) {
        BindCardFragment bindCardFragment = this.fragment;
        PaymentViewModel.RedirectState redirectState2 = redirectState;
        int i = BindCardFragment.COMPANION;
        Intrinsics.checkNotNullParameter(bindCardFragment, "this$0");
        if (redirectState2 instanceof PaymentViewModel.RedirectState.Redirect) {
            // This is the string form of the redirect URI posted by CardPaymentViewModel's
            // web-view callbacks.
            String str = ((PaymentViewModel.RedirectState.Redirect) redirectState2).url;
            BindCardFragment.Callbacks callbacks = bindCardFragment.callbacks;
            if (callbacks != null) {
                callbacks.setTitle(str);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (redirectState2 instanceof PaymentViewModel.RedirectState.Cancelled) {
            BindCardFragment.Callbacks callbacks2 = bindCardFragment.callbacks;
            if (callbacks2 != null) {
                callbacks2.prepareResult();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        }
    }
}
