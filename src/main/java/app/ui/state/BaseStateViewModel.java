package app.ui.state;

import app.payment.mapping.PaymentMappersKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseStateViewModel extends ViewModel implements StateHolder {
    /**
     * Starts in Failed, not Idle, so the first toggle() moves to Idle.
     */
    public final MutableLiveData<ScreenState> state = new MutableLiveData<>(ScreenState.Failed.instance);

    @Override
    public MutableLiveData<ScreenState> getState() {
        return this.state;
    }

    @Override
    public void showSuccess() {
        this.state.postValue(ScreenState.Completed.instance);
    }

    @Override
    public void showError() {
        this.state.postValue(ScreenState.Failed.instance);
    }

    // Leaves the idle state if it is current, otherwise enters it.
    public void toggle() {
        ScreenState current = this.state.getValue();
        // Idle is left by switching to Failed; any other state, Completed included, goes to Idle.
        if (PaymentMappersKt.booleanOrFalse(current == null ? null : Boolean.valueOf(Intrinsics.areEqual(current, ScreenState.Idle.instance)))) {
            showError();
        } else {
            setIdle();
        }
    }

    public void setIdle() {
        this.state.postValue(ScreenState.Idle.instance);
    }

    /**
     * Asks to confirm leaving the screen: the idle state is the one the confirmation shows in
     * (the exit buttons of the card screens call this).
     */
    public void showConfirmDialog() {
        setIdle();
    }
}
