/*
 * Drives the presenter's state machine. Before each step it publishes the current state's master
 * account, then runs the state and adopts its successor until a state returns null.
 */
package com.yandex.passport.internal.ui.authsdk;

public final class StateLoopRunnable implements Runnable {
    public final AuthSdkPresenter presenter;

    @Override // java.lang.Runnable
    public final void run() {
        AuthSdkPresenter authSdkPresenter = this.presenter;
        // Executes states one after another until a state yields no successor
        while (true) {
            authSdkPresenter.stateLiveData.setValue(new AuthSdkPresenter.MasterAccountAction(authSdkPresenter.currentState.getMasterAccount()));
            AuthSdkState execute = authSdkPresenter.currentState.execute(authSdkPresenter);
            if (execute == null) {
                return;
            }
            // The successor is stored on the presenter, so when the loop ends currentState still
            // holds the last state that ran.
            authSdkPresenter.currentState = execute;
        }
    }

    public StateLoopRunnable(AuthSdkPresenter authSdkPresenter) {
        this.presenter = authSdkPresenter;
    }
}
