// Stand-in for the performance-monitoring library's event listener type (pulse), which no registry
// serves; the tree only holds one, as TimeToInteractiveTracker.eventListener.
package pulse.battery.core.events;

public interface EventListener {
}
