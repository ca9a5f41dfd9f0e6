/*
 * Handles the final result of binding a card. Both outcomes clear the pending URL, post an
 * intermediate bind state and schedule ResetStateRunnable on the view model's handler 1500 ms
 * later, which posts SuccessState. An error shows ErrorState with isShort false; a bound card
 * shows ProgressState(false).
 */
package app.bindcard.input;

import app.sdk.reflect.ResultCallback;
import payment.model.BoundCard;
import payment.model.PaymentError;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class BindResultCallback implements ResultCallback {
    public final BindCardViewModel viewModel;

    public BindResultCallback(BindCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(Object obj) {
        BindCardViewModel viewModel;
        long delay;
        PaymentError paymentError = (PaymentError) obj;
        Intrinsics.checkNotNullParameter(paymentError, "error");
        MutableLiveData<BindCardViewModel.UrlState> urlState = this.viewModel.urlState;
        BindCardViewModel.UrlState noUrl = BindCardViewModel.UrlState.NoUrlState.INSTANCE;
        // The URL is cleared on both paths, so no stale page stays pending once binding has ended.
        urlState.postValue(noUrl);
        viewModel = this.viewModel;
        MutableLiveData<BindCardViewModel.BindCardState> bindState = viewModel.bindState;
        BindCardViewModel.BindCardState errorState = new BindCardViewModel.BindCardState.ErrorState(false, paymentError);
        bindState.postValue(errorState);
        viewModel = this.viewModel;
        // Observers of bindState see the error for about 1500 ms before SuccessState replaces it.
        delay = 1500L;
        viewModel.handler.postDelayed(new ResetStateRunnable(viewModel), delay);
    }

    @Override
    public final void onSuccess(Object obj) {
        BindCardViewModel viewModel;
        long delay;
        // The bound card is only null-checked; nothing from it reaches the view model.
        Intrinsics.checkNotNullParameter((BoundCard) obj, "value");
        viewModel = this.viewModel;
        MutableLiveData<BindCardViewModel.UrlState> urlState = viewModel.urlState;
        BindCardViewModel.UrlState noUrl = BindCardViewModel.UrlState.NoUrlState.INSTANCE;
        urlState.postValue(noUrl);
        viewModel = this.viewModel;
        MutableLiveData<BindCardViewModel.BindCardState> progressState = viewModel.bindState;
        BindCardViewModel.BindCardState state = new BindCardViewModel.BindCardState.ProgressState(false);
        progressState.postValue(state);
        viewModel = this.viewModel;
        delay = 1500L;
        viewModel.handler.postDelayed(new ResetStateRunnable(viewModel), delay);
    }
}
