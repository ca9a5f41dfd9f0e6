/*
 * Result callback for binding one payment source. On error it posts an ErrorState with the SDK
 * error title to the view model's viewState. On success it removes the source from the view
 * model's cached options list, clears the published optionsData, posts a MethodBoundState for that
 * source, and after 1500 ms runs DelayedResetTask through the view model's handler.
 */
package app.bindcard.options;

import com.eldador.R;

import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import payment.model.PaymentError;
import payment.model.PaymentSource;

public final class PaymentCallback implements ResultCallback {
    public final PaymentOptionsViewModel presenter;
    public final PaymentSource pendingItem;

    @Override
    public final void onError(Object obj) {
        // The error arrives as Object and must be a PaymentError; any other type throws
        // ClassCastException.
        PaymentError paymentError = (PaymentError) obj;
        Intrinsics.checkNotNullParameter(paymentError, "error");
        this.presenter.viewState.postValue(new PaymentOptionsViewModel.OptionsViewState.ErrorState(paymentError, R.string.paymentsdk_error_title));
    }

    @Override
    public final void onSuccess(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "value");
        // List.remove matches by equals; if the source is not in the list, nothing is removed and
        // the steps below still run.
        this.presenter.options.remove(this.pendingItem);
        this.presenter.optionsData.postValue(null);
        this.presenter.viewState.postValue(new PaymentOptionsViewModel.OptionsViewState.MethodBoundState(this.pendingItem));
        PaymentOptionsViewModel viewModel = this.presenter;
        // The bound state stays posted for 1500 ms before DelayedResetTask makes the same view
        // model call updateOptions.
        viewModel.handler.postDelayed(new DelayedResetTask(viewModel), 1500);
    }

    public PaymentCallback(PaymentOptionsViewModel presenter, PaymentSource paymentSource) {
        this.presenter = presenter;
        this.pendingItem = paymentSource;
    }
}
