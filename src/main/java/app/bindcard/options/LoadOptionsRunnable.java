/*
 * When run, fetches the payment methods from the view model's API and hands the result, together
 * with the view model, to PaymentMethodsLoadedAction, which is launched through CoroutineUtils.
 */
package app.bindcard.options;

import app.bradenix.coroutines.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LoadOptionsRunnable implements Runnable {
    public final PaymentOptionsViewModel viewModel;

    public LoadOptionsRunnable(PaymentOptionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        PaymentOptionsViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        CoroutineUtils.launch(new PaymentMethodsLoadedAction(viewModel.paymentApi.getMethods(), viewModel));
    }
}
