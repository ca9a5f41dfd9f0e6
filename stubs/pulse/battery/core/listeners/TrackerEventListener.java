// Stand-in for the performance-monitoring library's listener (pulse) that a
// TimeToInteractiveTracker builds for itself; no registry serves the library, and nothing sends it
// events in this tree.
package pulse.battery.core.listeners;

import pulse.battery.core.events.EventListener;

public final class TrackerEventListener implements EventListener {
    /** The TimeToInteractiveTracker that built it (typed loosely: stubs build without the tree's files). */
    public final Object tracker;

    public TrackerEventListener(Object tracker) {
        this.tracker = tracker;
    }
}
