/*
 * A function that converts a JSON item into a flag value by delegating to the given Flag's
 * fromJson. The Flag only supplies the conversion.
 */
package app.flags;

import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonDecoder extends Lambda implements Function1 {
    public final Flag converter;

    public JsonDecoder(Flag converter) {
        super(1);
        this.converter = converter;
    }

    @Override
    public Object invoke(Object o) {
        JsonItem json = (JsonItem) o;
        Intrinsics.checkNotNullParameter(json, "json");
        return this.converter.fromJson(json);
    }
}
