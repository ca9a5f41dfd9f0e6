package app.bradenix.coroutines;

import app.ui.state.ScreenState;

import q.e0.c.Intrinsics;

import l.q.Observer;

/**
 * state listener.
 */
public final class StateObserver implements Observer {
    public final BaseSheetFragment<?, ?> sheet;

    public StateObserver(BaseSheetFragment<?, ?> sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void a(Object obj) {
        BaseSheetFragment host = this.sheet;
        ScreenState it = (ScreenState) obj;
        Intrinsics.f(host, "this$0");
        // Completed closes the screen, Failed shows the secondary container and Idle the primary
        // one. Other states leave the layout unchanged.
        if (Intrinsics.a(it, ScreenState.Completed.instance)) {
            host.closeScreen();
            return;
        }
        if (Intrinsics.a(it, ScreenState.Failed.instance)) {
            host.applyLayoutMode(false);
        } else if (Intrinsics.a(it, ScreenState.Idle.instance)) {
            host.applyLayoutMode(true);
        }
    }
}
