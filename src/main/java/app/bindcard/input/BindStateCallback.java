/*
 * Reports the outcome of confirming the new-card session to bindState. A ProcessingStatus turns on
 * ProgressState(true); an error becomes ErrorState with isShort true, the same form
 * BindStartCallback uses.
 */
package app.bindcard.input;

import app.sdk.reflect.ResultCallback;
import payment.model.PaymentError;
import payment.model.ProcessingStatus;

import kotlin.jvm.internal.Intrinsics;

public final class BindStateCallback implements ResultCallback {
    public final BindCardViewModel viewModel;

    public BindStateCallback(BindCardViewModel viewModel) {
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
        // The status is only null-checked, so any status, whatever its content, turns progress on.
        Intrinsics.checkNotNullParameter((ProcessingStatus) obj, "value");
        this.viewModel.bindState.postValue(new BindCardViewModel.BindCardState.ProgressState(true));
    }
}
