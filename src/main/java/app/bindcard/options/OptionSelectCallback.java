/*
 * Completes the request that prepares the rows of an OptionsLoadedState. On success, the returned
 * list replaces the state's rows while its selection and isDefault flag are kept; on error, the
 * unchanged state is used. Either way, applyState publishes the state and its selected method.
 */
package app.bindcard.options;

import app.sdk.reflect.ResultCallback;
import payment.model.PaymentError;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OptionSelectCallback implements ResultCallback {
    public final PaymentOptionsViewModel.OptionsViewState.OptionsLoadedState state;
    public final PaymentOptionsViewModel viewModel;

    public OptionSelectCallback(PaymentOptionsViewModel.OptionsViewState.OptionsLoadedState state, PaymentOptionsViewModel viewModel) {
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Object obj) {
        Intrinsics.checkNotNullParameter((PaymentError) obj, "error");
        this.viewModel.applyState(this.state);
    }

    @Override
    public void onSuccess(Object obj) {
        List updatedList = (List) obj;
        Intrinsics.checkNotNullParameter(updatedList, "value");
        PaymentOptionsViewModel.OptionsViewState.OptionsLoadedState loadedState = this.state;
        // applyState reads selectedIndex against the view model's options, so the index points at
        // the right method only while the returned list keeps that order and length.
        PaymentOptionsViewModel.OptionsViewState.OptionsLoadedState newState =
                new PaymentOptionsViewModel.OptionsViewState.OptionsLoadedState(
                        updatedList,
                        loadedState.selectedIndex,
                        loadedState.isDefault
                );
        this.viewModel.viewState.postValue(newState);
        this.viewModel.applyState(newState);
    }
}
