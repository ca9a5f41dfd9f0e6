/*
 * Parses a JSON object into a ColorPair by reading its light and dark string fields; the shared
 * INSTANCE serves as a JsonItem-to-ColorPair function.
 */
package app.payment.flow2;

import app.json.JsonItem;
import app.json.JsonObject2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThemeColorsParser extends Lambda<ColorPair> implements Function1<JsonItem, ColorPair> {

    public static final ThemeColorsParser INSTANCE = new ThemeColorsParser();

    @Override
    public final ColorPair invoke(JsonItem json) {
        Intrinsics.checkNotNullParameter(json, "json");

        final JsonObject2 js = json.asMap();
        final String light = js.getString("light");
        final String dark = js.getString("dark");

        // Light is passed first, then dark.
        return new ColorPair(light, dark);
    }

    public ThemeColorsParser() {
        super(1);
    }
}
