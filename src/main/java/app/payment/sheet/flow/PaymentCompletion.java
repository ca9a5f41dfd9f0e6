package app.payment.sheet.flow;

import app.sdk.reflect.ResultCallback;

import com.eldador.R;

import kotlin.jvm.internal.Intrinsics;
import payment.model.PaymentAction;
import payment.model.PaymentError;

/**
 * Result of paying with the selected method (a card, a new card, Yandex Bank or a direct
 * confirmation). A finished payment shows the success message; a 3-DS page or a bank link opens as
 * a URL; an empty action only closes what is open; a failure becomes a FailureState.
 */
public final class PaymentCompletion implements ResultCallback<PaymentAction, PaymentError> {
    public final PaymentSheetViewModel viewModel;

    public PaymentCompletion(PaymentSheetViewModel paymentSheetViewModel) {
        this.viewModel = paymentSheetViewModel;
    }

    @Override
    public void onError(PaymentError paymentError) {
        Intrinsics.checkNotNullParameter(paymentError, "error");
        viewModel.viewState.postValue(new PaymentSheetViewModel.PaymentViewState.FailureState(paymentError));
    }

    @Override
    public void onSuccess(PaymentAction paymentAction) {
        Intrinsics.checkNotNullParameter(paymentAction, "value");
        if (paymentAction instanceof PaymentAction.NoneAction) {
            viewModel.viewState.postValue(new PaymentSheetViewModel.PaymentViewState.ErrorCodeState(R.string.paymentsdk_success_title));
        } else if (paymentAction instanceof PaymentAction.ShowThreeDsAction) {
            viewModel.navigation.postValue(new PaymentSheetViewModel.NavigationEvent.OpenUrl(((PaymentAction.ShowThreeDsAction) paymentAction).url));
        } else if (paymentAction instanceof PaymentAction.ShowSbpAction) {
            viewModel.navigation.postValue(new PaymentSheetViewModel.NavigationEvent.OpenUrl(((PaymentAction.ShowSbpAction) paymentAction).uri.toString()));
        } else if (paymentAction instanceof PaymentAction.EmptyAction) {
            viewModel.navigation.postValue(PaymentSheetViewModel.NavigationEvent.Close.INSTANCE);
        }
    }
}
