package app.analytics;

import app.json.JsonItem;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parameters of one analytics event, keyed by name. The map is copied, so later changes to the
 * caller's map do not reach the event.
 */
public final class EventData {
    public final Map<String, JsonItem> values;

    public EventData(Map<String, JsonItem> values, DefaultConstructorMarker marker) {
        Intrinsics.checkNotNullParameter(values, "values");
        this.values = new LinkedHashMap<>(values);
    }
}
