// Stand-in for the performance-monitoring library's handler callback (pulse) that a
// TimeToInteractiveTracker builds for itself; no registry serves the library, and nothing posts
// messages to the tracker's handler in this tree, so a message changes nothing.
package pulse.battery.core.listeners;

import android.os.Message;

import pulse.battery.core.handler.CallbackHandler;

public final class TrackerHandlerCallback implements CallbackHandler.Callback {
    /** The TimeToInteractiveTracker that built it (typed loosely: stubs build without the tree's files). */
    public final Object tracker;

    public TrackerHandlerCallback(Object tracker) {
        this.tracker = tracker;
    }

    @Override
    public void handleMessage(Message message) {
    }
}
