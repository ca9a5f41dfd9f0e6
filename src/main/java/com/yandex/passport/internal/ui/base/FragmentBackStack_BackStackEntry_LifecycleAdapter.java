/*
 * Lifecycle adapter that forwards lifecycle events to a back stack entry. ON_CREATE calls
 * onViewCreated, ON_DESTROY calls onViewDestroy, and every other event is ignored.
 */
package com.yandex.passport.internal.ui.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FragmentBackStack_BackStackEntry_LifecycleAdapter implements GeneratedAdapter {
    public final FragmentBackStack.BackStackEntry entry;

    public FragmentBackStack_BackStackEntry_LifecycleAdapter(FragmentBackStack.BackStackEntry entry) {
        this.entry = entry;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The entry has no any-event handlers, so the any-event pass returns at once and each
        // event is handled only in its own pass.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_CREATE) {
            // With no logger the method always runs. With a logger it runs only if approveCall
            // allows it, which keeps the same method from being called twice in one dispatch.
            if (!hasLogger || logger.approveCall("onViewCreated", 1)) {
                entry.onViewCreated();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onViewDestroy", 1)) {
                entry.onViewDestroy();
            }
        }
    }
}
