/*
 * Variable of type String_ holding non-null text. toJson wraps the text in a StringValue.
 */
package app.flags;

import app.json.JsonItem;
import app.json.StringValue;

import kotlin.jvm.internal.Intrinsics;

public class StringVariable extends Variable {
    public final String value;

    public StringVariable(String value) {
        // The type is fixed by the super call before the text's null check runs.
        super(VariableType.String_);
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public JsonItem toJson() {
        return new StringValue(this.value);
    }
}
