/*
 * Forwards lifecycle events to a ScreenshotDisabler: ON_CREATE calls onCreate and ON_DESTROY calls
 * onDestroy. Every other event is ignored, and so is every catch-all (onAny) dispatch.
 */
package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ScreenshotDisabler_LifecycleAdapter implements GeneratedAdapter {
    public final ScreenshotDisabler screenshotDisabler;

    public ScreenshotDisabler_LifecycleAdapter(ScreenshotDisabler object) {
        screenshotDisabler = object;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger validator) {
        boolean hasLogger = validator != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // When a logger is given, the call is made only if the logger approves it; without a
            // logger, the call is made directly.
            if (!hasLogger || validator.approveCall("onCreate", 1)) {
                this.screenshotDisabler.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || validator.approveCall("onDestroy", 1)) {
                this.screenshotDisabler.onDestroy();
            }
        }
    }
}
