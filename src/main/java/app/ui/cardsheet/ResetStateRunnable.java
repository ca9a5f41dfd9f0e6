/*
 * Posts the Finished result state to a card-binding view-model; the view-model schedules it 1500
 * ms after a success or an error.
 */
package app.ui.cardsheet;

public final class ResetStateRunnable implements Runnable {
    public final CardPaymentViewModel viewModel;

    public ResetStateRunnable(CardPaymentViewModel cardPaymentViewModel) {
        this.viewModel = cardPaymentViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // postValue lets this run on whatever thread the handler uses.
        this.viewModel.resultState.postValue(PaymentViewModel.ResultState.Finished.INSTANCE);
    }
}
