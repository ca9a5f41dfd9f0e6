/*
 * BindResultCallback posts this with a delay after either outcome; when it runs, it moves
 * bindState to the shared SuccessState.
 */
package app.bindcard.input;

public final class ResetStateRunnable implements Runnable {
    public final BindCardViewModel viewModel;

    public ResetStateRunnable(BindCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        this.viewModel.bindState.postValue(BindCardViewModel.BindCardState.SuccessState.INSTANCE);
    }
}
