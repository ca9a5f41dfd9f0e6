/*
 * Zero-argument function that applies a loaded Result of payment sources to the view model. A
 * Failure becomes an ErrorState with the SDK error title. A Success is posted to optionsData,
 * copied into the view model's options list, and followed by loadOptions. Any other Result subtype
 * has no effect, and Unit is returned in every case.
 */
package app.bindcard.options;

import com.eldador.R;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import payment.model.PaymentSource;
import payment.model.Result;

public final class PaymentMethodsLoadedAction extends Lambda implements Function0 {
    public final Result<List<PaymentSource>> result;
    public final PaymentOptionsViewModel presenter;

    @Override
    public final Object invoke() {
        Result<List<PaymentSource>> result = this.result;
        if (result instanceof Result.Failure) {
            this.presenter.viewState.postValue(new PaymentOptionsViewModel.OptionsViewState.ErrorState(((Result.Failure) result).error, R.string.paymentsdk_error_title));
        } else if (result instanceof Result.Success) {
            List options = (List) ((Result.Success) result).value;
            this.presenter.optionsData.postValue(options);
            PaymentOptionsViewModel viewModel = this.presenter;
            Objects.requireNonNull(viewModel);
            // toMutableList makes a new list, so later removals such as the one in
            // PaymentCallback.onSuccess leave the list already posted unchanged.
            viewModel.options = kotlin.collections.CollectionsKt.toMutableList(options);
            viewModel.loadOptions();
        }
        return Unit.INSTANCE;
    }

    public PaymentMethodsLoadedAction(Result<List<PaymentSource>> result, PaymentOptionsViewModel presenter) {
        super(0);
        this.result = result;
        this.presenter = presenter;
    }
}
