/*
 * Callback for forEachEntry that stores each flag of one ExposureEvent into a shared map. Each
 * flag becomes a ValueLog tagged with the event's name and logs.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.JsonItem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlagConfigStoreFunction extends Lambda implements Function2 {
    public final ExposureEvent configuration;
    public final Map<String, ValueLog> flagConfigurations;

    public FlagConfigStoreFunction(ExposureEvent configuration, Map<String, ValueLog> map) {
        super(2);
        this.configuration = configuration;
        this.flagConfigurations = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JsonItem json = (JsonItem) obj;
        String flagName = (String) obj2;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(flagName, "flagName");
        ExposureEvent configuration = this.configuration;
        // Every flag of the same event gets the same name and logs, and only the JSON value
        // differs. Storing goes through putInMap under the flag name, so the map is the one passed
        // in by the caller.
        ValueLog available = new ValueLog(configuration.name, configuration.logs, json);
        CoroutineUtils.putInMap(this.flagConfigurations, flagName, available);
        return Unit.INSTANCE;
    }
}
