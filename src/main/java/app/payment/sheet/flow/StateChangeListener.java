/*
 * Receives CVN state changes, stores each state on the view model, then recomputes the CVV block
 * from an empty input. The order matters because updateCvnState reads the stored cvnState.
 */
package app.payment.sheet.flow;

import payment.card.flow.cvn.CvnContract;

import kotlin.jvm.internal.Intrinsics;

public final class StateChangeListener implements CvnContract {
    public final PaymentSheetViewModel viewModel;

    public StateChangeListener(PaymentSheetViewModel paymentSheetViewModel) {
        this.viewModel = paymentSheetViewModel;
    }

    @Override
    public void render(CvnContract.CvnState cvnState) {
        Intrinsics.checkNotNullParameter(cvnState, "state");
        PaymentSheetViewModel paymentSheetViewModel = this.viewModel;
        paymentSheetViewModel.cvnState = cvnState;
        PaymentSheetViewModel.resetUserInput$default(paymentSheetViewModel, null, 1);
    }
}
