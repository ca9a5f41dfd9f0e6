/*
 * BindCardViewModel passes this callback to verifyCard. On success or error it posts ClearedState
 * to webState, then SuccessState with the BoundCard or FailureState with the PaymentError to
 * cardState.
 */
package app.bind.verify;

import payment.model.BoundCard;
import payment.model.PaymentError;
import app.sdk.reflect.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BindVerifyListener implements ResultCallback {
    public final BindCardViewModel viewModel;

    public BindVerifyListener(BindCardViewModel bindCardViewModel) {
        this.viewModel = bindCardViewModel;
    }

    @Override
    public void onError(Object obj) {
        PaymentError paymentError = (PaymentError) obj;
        Intrinsics.checkNotNullParameter(paymentError, "error");
        // Both writes use postValue, so the card API may call this from a background thread. The
        // values reach observers on the main thread in the order they were posted.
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
