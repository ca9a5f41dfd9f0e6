/*
 * Dispatches lifecycle events to DismissHelper's onResume and onPause by direct calls. Events
 * other than ON_RESUME and ON_PAUSE are ignored.
 */
package com.yandex.passport.internal.ui.autologin;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.GeneratedAdapter;

public class DismissHelper_LifecycleAdapter implements GeneratedAdapter {
    public final DismissHelper receiver;

    public DismissHelper_LifecycleAdapter(DismissHelper receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // The helper has no any-event handler, so that pass does nothing.
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // When a logger is present, a method runs only if the logger approves that name, which
            // keeps one event from calling it twice.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                receiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                receiver.onPause();
            }
            return;
        }
    }
}
