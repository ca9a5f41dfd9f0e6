// Stand-in for the performance-monitoring library's event source type (pulse), which no registry
// serves; the tree only hands one to TimeToInteractiveTracker as its timer.
package pulse.battery.core.events;

public interface EventSource {
}
