/*
 * JSON item of kind integer, holding a 64-bit long value and an isNullable flag, both fixed at
 * construction.
 */
package app.json;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class JsonIntegerItem extends JsonItem {
    public final boolean isNullable;
    public final long value;

    public JsonIntegerItem(long value, boolean isNullable, DefaultConstructorMarker marker) {
        super(JsonType.integer);
        this.value = value;
        this.isNullable = isNullable;
    }
}
