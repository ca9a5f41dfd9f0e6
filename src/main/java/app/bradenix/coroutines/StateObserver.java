/*
 * Observer that setupViews registers on the view model state. Completed finishes the host
 * activity, Failed shows the secondary container and Idle shows the primary one. Any other state,
 * null included, changes nothing. A value that is not a ScreenState throws ClassCastException.
 */
package app.bradenix.coroutines;

import app.ui.state.ScreenState;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * state listener.
 */
public final class StateObserver implements Observer {
    public final BaseSheetFragment<?, ?> sheet;

    public StateObserver(BaseSheetFragment<?, ?> sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseSheetFragment host = this.sheet;
        ScreenState it = (ScreenState) obj;
        Intrinsics.checkNotNullParameter(host, "this$0");
        if (Intrinsics.areEqual(it, ScreenState.Completed.instance)) {
            host.closeScreen();
            return;
        }
        if (Intrinsics.areEqual(it, ScreenState.Failed.instance)) {
            host.applyLayoutMode(false);
        } else if (Intrinsics.areEqual(it, ScreenState.Idle.instance)) {
            host.applyLayoutMode(true);
        }
    }
}
