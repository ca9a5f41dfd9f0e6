/*
 * Holds a FormField's string value and rejects null when constructed.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class StringValue extends FormField {
    public final String value;

    public StringValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
