/*
 * JSON string value, tagged with the string type; null text is rejected.
 */
package app.json;

import kotlin.jvm.internal.Intrinsics;

public class StringValue extends JsonItem {
    public final String text;

    public StringValue(String str) {
        super(JsonType.string);
        Intrinsics.checkNotNullParameter(str, "value");
        this.text = str;
    }
}
