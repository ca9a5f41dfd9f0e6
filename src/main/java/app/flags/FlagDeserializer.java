/*
 * A two-argument callback that takes a stored value and a flag name. It parses string values with
 * the holder's serializer and writes the "value" field of the resulting JSON object into the flags
 * map. Values that are not strings are ignored, and failures are only logged: a parse error logs
 * its message, while JSON that is not an object or has no "value" logs the parsed JSON itself. The
 * callback always returns Unit.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.Json;
import app.json.JsonItem;
import app.json.JsonObject2;
import app.json.Logger2;
import app.json.Result2;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlagDeserializer extends Lambda implements Function2 {
    /**
     * The map that receives decoded values. It comes from the constructor, separate from
     * holder.flags.
     */
    public final Map<String, JsonItem> flags;
    public final FlagStore holder;

    public FlagDeserializer(FlagStore holder, Map<String, JsonItem> flags) {
        super(2);
        this.holder = holder;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object value, Object rawName) {
        String flagName = (String) rawName;
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(flagName, "flagName");
        if (value instanceof String) {
            Result2<JsonItem> result = this.holder.serializer.serializer.deserialize((String) value);
            String message;
            if (result.isSuccess()) {
                JsonItem json = result.getValue();
                JsonItem flagValue;
                if (json instanceof JsonObject2) {
                    flagValue = ((JsonObject2) json).get("value");
                } else {
                    flagValue = null;
                }
                if (flagValue != null) {
                    // Only the inner item is stored, so {"value": true} stores true under
                    // flagName.
                    CoroutineUtils.putFlag(this.flags, flagName, flagValue);
                } else {
                    Logger2 log = Logger2.INSTANCE;
                    message = (new StringBuilder()).append("Couldn't deserialize value for flag \"").append(flagName).append("\":\n").append(Json.toJson(result.getValue())).toString();
                    Logger2.log(message);
                }
            } else {
                Logger2 log = Logger2.INSTANCE;
                message = (new StringBuilder()).append("Couldn't deserialize value for flag \"").append(flagName).append("\":\n").append(result.getError().getMessage()).toString();
                Logger2.log(message);
            }
        }

        return Unit.INSTANCE;
    }
}
