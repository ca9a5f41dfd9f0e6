/*
 * Receives the result of the verify-mode loadBanksBy call and turns it into view model state. Both
 * outcomes first post Ready to redirectState, which makes RedirectStateObserver call
 * onBackPressed. They then post Success or Failure to cardState, and ModelStateObserver passes
 * that to the fragment's callbacks.
 */
package sdk.cardbind;

import payment.model.BoundCard;
import payment.model.PaymentError;
import app.sdk.reflect.ResultCallback;
import payment.card.flow.ui.RedirectContract.RedirectState;
import payment.card.flow.ui.CardContract.CardState;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyResultCallback implements ResultCallback {
    public final CardBindViewModel viewModel;

    public VerifyResultCallback(CardBindViewModel cardBindViewModel) {
        this.viewModel = cardBindViewModel;
    }

    @Override // app.sdk.reflect.ResultCallback
    public void onError(Object obj) {
        // The cast assumes the API reports a PaymentError. Any other type throws
        // ClassCastException before anything is posted.
        PaymentError paymentError = (PaymentError) obj;
        Intrinsics.checkNotNullParameter(paymentError, "error");
        this.viewModel.redirectState.postValue(RedirectState.Ready.INSTANCE);
        this.viewModel.cardState.postValue(new CardState.Failure(paymentError));
    }

    @Override // app.sdk.reflect.ResultCallback
    public void onSuccess(Object obj) {
        BoundCard boundCard = (BoundCard) obj;
        Intrinsics.checkNotNullParameter(boundCard, "value");
        this.viewModel.redirectState.postValue(RedirectState.Ready.INSTANCE);
        this.viewModel.cardState.postValue(new CardState.Success(boundCard));
    }
}
