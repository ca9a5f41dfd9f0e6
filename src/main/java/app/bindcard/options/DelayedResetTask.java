/*
 * Runnable that, when run, makes the stored options view model call updateOptions again.
 */
package app.bindcard.options;

public final class DelayedResetTask implements Runnable {
    public final PaymentOptionsViewModel presenter;

    @Override
    public final void run() {
        this.presenter.updateOptions();
    }

    public DelayedResetTask(PaymentOptionsViewModel presenter) {
        this.presenter = presenter;
    }
}
