/*
 * Holds one analytics event as a name and a parameter map, both checked non-null on construction;
 * the map is stored as passed, not copied.
 */
package app.checkout.sdk.analytics.events;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * A named analytics event with its parameters.
 */
public class AnalyticsEvent {
    public final String name;
    public final Map<String, Object> params;

    public AnalyticsEvent(String name, Map<String, Object> params) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(params, "params");
        this.name = name;
        this.params = params;
    }
}
