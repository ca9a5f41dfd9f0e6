/*
 * Receives the result of refreshing option items, which showPayment starts when the session has
 * saved SBP tokens. Success posts the refreshed options with the mediator's selected index and
 * recomputes the CVV block. Failure falls back to showMethods with the filtered source list kept
 * from the call.
 */
package app.payment.sheet.flow;

import app.sdk.reflect.ResultCallback;
import app.ui.click.OptionItem;

import payment.card.flow.viewmodel.SheetMediator;
import payment.model.PaymentError;
import payment.model.PaymentSource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class MethodsRefreshCallback implements ResultCallback<List<? extends OptionItem.SelectData>, PaymentError> {
    public final PaymentSheetViewModel viewModel;
    public final List<PaymentSource> methods;

    public MethodsRefreshCallback(PaymentSheetViewModel paymentSheetViewModel, List<? extends PaymentSource> list) {
        this.viewModel = paymentSheetViewModel;
        this.methods = (List<PaymentSource>) list;
    }

    @Override
    public void onError(PaymentError paymentError) {
        Intrinsics.checkNotNullParameter(paymentError, "error");
        // On failure the mediator's unrefreshed options are shown, and a single-method list is
        // still reported as an automatic selection.
        this.viewModel.showMethods(this.methods);
    }

    @Override
    public void onSuccess(List<? extends OptionItem.SelectData> list) {
        Intrinsics.checkNotNullParameter(list, "value");
        PaymentSheetViewModel paymentSheetViewModel = this.viewModel;
        MutableLiveData<PaymentSheetViewModel.PaymentViewState> wVar = paymentSheetViewModel.viewState;
        SheetMediator sheetMediator = paymentSheetViewModel.mediator;
        // The mediator must still be set when the result arrives, otherwise this throws
        // UninitializedPropertyAccessException.
        if (sheetMediator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediator");
            throw null;
        }
        Integer num = sheetMediator.getSelectedIndex();
        wVar.postValue(new PaymentSheetViewModel.PaymentViewState.MethodsLoadedState(list, num));
        // Unlike showMethods, success never reports a single method as selected; it only resets
        // the CVV block.
        PaymentSheetViewModel.resetUserInput$default(this.viewModel, null, 1);
    }
}
