/*
 * A form field holding a fixed, non-null string value.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class ExactValueRule extends FormField {
    public final String value;

    public ExactValueRule(String value) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

}
