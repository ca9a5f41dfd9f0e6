/*
 * Maps the outcome of a payment call onto the sheet view model's navigation and result LiveData.
 * An error closes the sheet and posts a Failure carrying that error. A NoneAction closes the sheet
 * and posts Done, and an EmptyAction only closes it. A ShowThreeDsAction opens the action's url,
 * and any other action type throws IllegalStateException.
 */
package sbp.bank.viewmodel;

import app.sdk.reflect.ResultCallback;
import payment.model.PaymentAction;
import payment.model.PaymentError;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelObserver implements ResultCallback {
    public final SheetViewModel viewModel;

    public ViewModelObserver(SheetViewModel sheetViewModel) {
        this.viewModel = sheetViewModel;
    }

    @Override // app.sdk.reflect.ResultCallback
    public void onError(Object obj) {
        PaymentError paymentError = (PaymentError) obj;
        Intrinsics.checkNotNullParameter(paymentError, "error");
        this.viewModel.navigationState.postValue(SheetViewModel.NavigationState.Close.INSTANCE);
        this.viewModel.resultState.postValue(new SheetViewModel.ResultState.Failure(paymentError));
    }

    @Override // app.sdk.reflect.ResultCallback
    public void onSuccess(Object obj) {
        PaymentAction paymentAction = (PaymentAction) obj;
        Intrinsics.checkNotNullParameter(paymentAction, "value");
        if (paymentAction instanceof PaymentAction.NoneAction) {
            this.viewModel.navigationState.postValue(SheetViewModel.NavigationState.Close.INSTANCE);
            this.viewModel.resultState.postValue(SheetViewModel.ResultState.Done.INSTANCE);
        } else if (paymentAction instanceof PaymentAction.ShowThreeDsAction) {
            // No result is posted on this branch, so resultState keeps its earlier value while the
            // URL is opened.
            this.viewModel.navigationState.postValue(new SheetViewModel.NavigationState.OpenUrl(((PaymentAction.ShowThreeDsAction) paymentAction).url));
        } else if (paymentAction instanceof PaymentAction.EmptyAction) {
            this.viewModel.navigationState.postValue(SheetViewModel.NavigationState.Close.INSTANCE);
        } else {
            throw new IllegalStateException("No-op for " + paymentAction + " in bind");
        }
    }
}
