/*
 * Holds the raw configuration array and the settings object used during evaluation.
 */
package app.flags;

import app.json.JsonArray2;
import app.json.JsonObject2;

import kotlin.jvm.internal.Intrinsics;

public class EvaluationContext {

    public final JsonObject2 settings;

    public final JsonArray2 rawConfigurations;

    /**
     * Only rawConfigurations is null-checked, so settings may be null.
     */
    public EvaluationContext(JsonArray2 rawConfigurations, JsonObject2 settings) {
        Intrinsics.checkNotNullParameter(rawConfigurations, "rawConfigurations");
        this.rawConfigurations = rawConfigurations;
        this.settings = settings;
    }
}
