/*
 * Errors for JSON items that have the wrong kind or fail a map key lookup, each carrying a message
 * built from the kinds involved and the item printed as JSON.
 */
package app.json;

import app.text.StringBuilders;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class JsonItemException extends EvaluationException {
    public JsonItemException(String message, DefaultConstructorMarker marker) {
        super(message, null);
    }

    /**
     * The message names the item's current kind and the target kind and ends with the item
     * rendered by JsonPrinter.toJson inside double quotes.
     */
    public static JsonItemException kindCastError(JsonItem item, JsonType target) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(target, "target");
        return new JsonItemException(StringBuilders.newBuilder("Failed to cast JSONItem of kind \"").append(JsonPrinter.kindName(item.kind)).append("\" to kind \"")
                .append(JsonPrinter.kindName(target)).append("\", json: \"").append(JsonPrinter.toJson(item)).append('"').toString(), null);
    }

    /**
     * The message gives the key and the wanted kind plus the item's JSON; unlike kindCastError it
     * leaves out the item's own kind.
     */
    public static JsonItemException mapKeyError(JsonItem item, String key, JsonType target) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(target, "target");
        return new JsonItemException(StringBuilders.concatToBuilder("Failed to query MapJSONItem for key \"", key, "\" of kind \"").append(JsonPrinter.kindName(target))
                .append("\", json: \"").append(JsonPrinter.toJson(item)).append('"').toString(), null);
    }
}
