/*
 * Holds a named analytics event with its parameters; report and send both hand this event to the
 * single shared EventTracker instance.
 */
package app.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A built analytics event; report (or send) hands it to EventTracker.
 */
public final class Event {
    public final String name;
    public final EventData data;

    /**
     * The marker argument is never read; a null name or data fails the checks below.
     */
    public Event(String name, EventData data, DefaultConstructorMarker marker) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(data, "data");
        this.name = name;
        this.data = data;
    }

    public final void report() {
        EventTracker.INSTANCE.report(this);
    }

    public final void send() {
        report();
    }
}
