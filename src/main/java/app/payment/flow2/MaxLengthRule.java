/*
 * Validator that accepts a string field only at one exact length.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class MaxLengthRule extends FieldValidator {
    public final int length;

    public MaxLengthRule(int length) {
        this.length = length;
    }

    @Override
    public ValidationResult validate(FormField field) {
        StringValue e = (StringValue) field;
        Intrinsics.checkNotNullParameter(e, "field");
        // Any length other than length gives EMPTY, longer or shorter. With length 3, "12" and
        // "1234" give EMPTY, and "123" gives null.
        return (e.value.length() != length ? ValidationResult.EMPTY : null);
    }

}
