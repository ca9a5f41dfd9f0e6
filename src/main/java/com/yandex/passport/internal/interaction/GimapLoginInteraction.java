/*
 * Starts a Gimap login by setting isLoading to true, wrapping a GimapLoginRunnable in a Task and
 * registering it through addCancellable. The runnable reports back through callbacks, which it
 * casts to GimapFlowCallbacks.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.ui.social.gimap.GimapParams;
import com.yandex.passport.legacy.async.Task;

public class GimapLoginInteraction extends BaseInteraction {
    public final GimapCallbacks callbacks;

    /**
     * Declares no methods. GimapLoginRunnable casts the stored instance to GimapFlowCallbacks, so
     * any other implementation fails there with ClassCastException.
     */
    public interface GimapCallbacks {
    }

    public GimapLoginInteraction(GimapCallbacks gimapCallbacks) {
        this.callbacks = gimapCallbacks;
    }

    public void startGimapLogin(GimapParams gimapParams) {
        this.isLoading.postValue(Boolean.TRUE);
        addCancellable(Task.fromRunnable(new GimapLoginRunnable(this, gimapParams)));
    }

    /** {@link #startGimapLogin} under the name the sign-in screens call it by. */
    public void execute(GimapParams gimapParams) {
        startGimapLogin(gimapParams);
    }
}
