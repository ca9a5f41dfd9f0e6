/*
 * A record of a flag value together with its name and a map of log entries. The name is not
 * null-checked, while logs and value are.
 */
package app.flags;

import app.json.JsonItem;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class ValueLog {

    public final String name;

    public final Map<String, String> logs;

    public final JsonItem value;

    public ValueLog(String name, Map<String, String> logs, JsonItem value) {
        Intrinsics.checkNotNullParameter(logs, "logs");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.logs = logs;
        this.value = value;
    }

}
