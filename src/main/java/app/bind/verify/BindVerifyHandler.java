/*
 * Receives a card verification result. On either outcome it clears the web authentication state,
 * then posts SuccessState with the bound card or FailureState with the error to the view model's
 * cardState.
 */
package app.bind.verify;

import payment.model.BoundCard;
import payment.model.PaymentError;
import app.sdk.reflect.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BindVerifyHandler implements ResultCallback {
    public final BindCardViewModel viewModel;

    public BindVerifyHandler(BindCardViewModel bindCardViewModel) {
        this.viewModel = bindCardViewModel;
    }

    @Override
    public void onError(Object obj) {
        PaymentError paymentError = (PaymentError) obj;
        Intrinsics.checkNotNullParameter(paymentError, "error");
        // webState is posted before cardState, so the web view is told to close before the result
        // is shown. A result of the wrong type fails the cast with ClassCastException.
        this.viewModel.webState.postValue(BindCardViewModel.WebAuthState.ClearedState.INSTANCE);
        this.viewModel.cardState.postValue(new BindCardViewModel.ViewState.FailureState(paymentError));
    }

    @Override
    public void onSuccess(Object obj) {
        BoundCard boundCard = (BoundCard) obj;
        Intrinsics.checkNotNullParameter(boundCard, "value");
        this.viewModel.webState.postValue(BindCardViewModel.WebAuthState.ClearedState.INSTANCE);
        this.viewModel.cardState.postValue(new BindCardViewModel.ViewState.SuccessState(boundCard));
    }
}
