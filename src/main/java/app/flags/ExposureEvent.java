/*
 * An immutable record of one exposure: its source, an optional name, string logs and JSON flag
 * values.
 */
package app.flags;

import app.json.JsonItem;

import java.util.Map;

public class ExposureEvent {
    public final ExposureSource source;
    public final String name;
    public final Map<String, String> logs;
    public final Map<String, JsonItem> flags;

    public ExposureEvent(ExposureSource source, String name, Map<String, String> logs, Map<String, JsonItem> flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logs, "logs");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flags, "flags");
        this.source = source;
        // The name is the only field that is not null-checked, so it may be null.
        this.name = name;
        this.logs = logs;
        this.flags = flags;
    }
}
