/*
 * Handles the outcome of loading a payment session for the sheet. Success stores the session on
 * the view model, publishes it on paymentLiveData, and passes it with its request settings to
 * showPayment. An error becomes a FailureState on viewState.
 */
package app.payment.sheet.flow;

import app.payment.PaymentApi;
import app.sdk.reflect.ResultCallback;

import payment.model.PaymentError;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class PaymentResultCallback implements ResultCallback<PaymentApi.PaymentSession, PaymentError> {
    public final PaymentSheetViewModel viewModel;

    public PaymentResultCallback(PaymentSheetViewModel paymentSheetViewModel) {
        this.viewModel = paymentSheetViewModel;
    }

    @Override
    public void onError(PaymentError paymentError) {
        PaymentError paymentError2 = paymentError;
        Intrinsics.checkNotNullParameter(paymentError2, "error");
        MutableLiveData<PaymentSheetViewModel.PaymentViewState> wVar = this.viewModel.viewState;
        final PaymentSheetViewModel.PaymentViewState.FailureState failureState = new PaymentSheetViewModel.PaymentViewState.FailureState(paymentError2);
        wVar.postValue(failureState);
    }

    @Override
    public void onSuccess(PaymentApi.PaymentSession paymentSession) {
        PaymentApi.PaymentSession paymentSession2 = paymentSession;
        Intrinsics.checkNotNullParameter(paymentSession2, "value");
        PaymentSheetViewModel paymentSheetViewModel = this.viewModel;
        // Stored before showPayment runs, so that the unsaved-card check in showPayment and
        // SavedCardVerifier both see this session rather than null.
        paymentSheetViewModel.payment = paymentSession2;
        paymentSheetViewModel.paymentLiveData.postValue(paymentSession2);
        this.viewModel.showPayment(paymentSession2, paymentSession2.getResult());
    }
}
