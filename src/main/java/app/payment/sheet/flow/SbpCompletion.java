package app.payment.sheet.flow;

import app.payment.flow.PaymentAction;
import app.sdk.reflect.ResultCallback;

import com.eldador.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import payment.model.PaymentError;
import payment.model.PaymentSource;

/**
 * Result of paying with a saved SBP token (the view model's pendingMethod). A challenge goes with
 * that token to the SBP challenge screen; a 3-DS page opens as a URL; a finished payment shows the
 * success message; a failure becomes a FailureState.
 */
public final class SbpCompletion implements ResultCallback<PaymentAction, PaymentError> {
    public final PaymentSheetViewModel viewModel;

    public SbpCompletion(PaymentSheetViewModel paymentSheetViewModel) {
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
        if (paymentAction instanceof PaymentAction.ShowChallengeAction) {
            PaymentSource.SbpToken token = viewModel.pendingMethod;
            viewModel.pairedLiveData.postValue(new Pair<>(((PaymentAction.ShowChallengeAction) paymentAction).challengeInfo, token));
        } else if (paymentAction instanceof PaymentAction.Show3dsAction) {
            viewModel.navigation.postValue(new PaymentSheetViewModel.NavigationEvent.OpenUrl(((PaymentAction.Show3dsAction) paymentAction).url));
        } else if (paymentAction instanceof PaymentAction.NoneAction || paymentAction instanceof PaymentAction.CompletedAction) {
            viewModel.viewState.postValue(new PaymentSheetViewModel.PaymentViewState.ErrorCodeState(R.string.paymentsdk_success_title));
        }
    }
}
