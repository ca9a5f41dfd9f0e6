package app.ui.state;

import app.payment.mapping.PaymentMappersKt;

import l.q.f0;
import l.q.w;

import q.e0.c.r_2;

public abstract class BaseStateViewModel extends f0 implements StateHolder {
    /**
     * Starts in Failed, not Idle, so the first toggle() moves to Idle.
     */
    public final w<ScreenState> state = new w<>(ScreenState.Failed.instance);

    @Override
    public w<ScreenState> getState() {
        return this.state;
    }

    @Override
    public void showSuccess() {
        this.state.l(ScreenState.Completed.instance);
    }

    @Override
    public void showError() {
        this.state.l(ScreenState.Failed.instance);
    }

    // Leaves the idle state if it is current, otherwise enters it.
    public void toggle() {
        ScreenState current = this.state.d();
        // Idle is left by switching to Failed; any other state, Completed included, goes to Idle.
        if (PaymentMappersKt.booleanOrFalse(current == null ? null : Boolean.valueOf(r_2.a(current, ScreenState.Idle.instance)))) {
            showError();
        } else {
            setIdle();
        }
    }

    public void setIdle() {
        this.state.l(ScreenState.Idle.instance);
    }
}
