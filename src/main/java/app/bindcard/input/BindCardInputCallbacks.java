/*
 * Relays web view events for card binding into the shared BindCardViewModel: a finished page
 * clears the pending URL, a redirect publishes its target as UrlReadyState, a failure asks the
 * input listener to close, and a cancel does nothing.
 */
package app.bindcard.input;

import android.net.Uri;

import payment.model.WebViewCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class BindCardInputCallbacks implements WebViewCallbacks {
    public final BindCardViewModel viewModel;

    public BindCardInputCallbacks(BindCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        this.viewModel.urlState.postValue(BindCardViewModel.UrlState.NoUrlState.INSTANCE);
    }

    @Override
    public void onCancel() {}

    @Override
    public void onFailure() {
        BindCardViewModel.BindCardInputListener listener = this.viewModel.inputController;
        listener.onClose();
    }

    @Override
    public void onRedirect(Uri url) {
        Intrinsics.checkNotNullParameter(url, "url");
        BindCardViewModel.UrlState state = new BindCardViewModel.UrlState.UrlReadyState(url.toString());
        this.viewModel.urlState.postValue(state);
    }
}
