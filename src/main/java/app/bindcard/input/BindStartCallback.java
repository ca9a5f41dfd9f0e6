/*
 * Receives the started payment session for a new card and confirms it with PaymentSource.NewCard,
 * chaining BindStateCallback for the next step. A failure to start is posted as a short
 * ErrorState.
 */
package app.bindcard.input;

import app.payment.PaymentApi;
import app.sdk.reflect.ResultCallback;
import payment.model.PaymentError;
import payment.model.PaymentSource;

import kotlin.jvm.internal.Intrinsics;

public final class BindStartCallback implements ResultCallback {
    public final BindCardViewModel viewModel;

    public BindStartCallback(BindCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Object obj) {
        PaymentError error = (PaymentError) obj;
        Intrinsics.checkNotNullParameter(error, "error");
        this.viewModel.bindState.postValue(new BindCardViewModel.BindCardState.ErrorState(true, error));
    }

    @Override
    public void onSuccess(Object obj) {
        PaymentApi.PaymentSession paymentSession = (PaymentApi.PaymentSession) obj;
        Intrinsics.checkNotNullParameter(paymentSession, "value");
        // The confirmation result reaches bindState through BindStateCallback rather than through
        // this class.
        paymentSession.confirm(PaymentSource.NewCard.INSTANCE, null, new BindStateCallback(this.viewModel));
    }
}
