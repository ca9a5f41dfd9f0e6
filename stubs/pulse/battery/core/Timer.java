// Stand-in for the performance-monitoring library's timer type (pulse), which no registry serves;
// TimeToInteractiveTracker only holds two of them (startTimer, endTimer).
package pulse.battery.core;

public class Timer {
}
