/*
 * Validates a string field that may be left blank: empty text passes, and non-empty text must
 * parse as an integer.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public class NumericFieldValidator extends FieldValidator<StringValue> {

    @Override // app.payment.flow2.FieldValidator
    public ValidationResult validate(StringValue field) {
        Intrinsics.checkNotNullParameter(field, "field");
        boolean invalid = false;
        // For example, "" and "42" return null, while "4a" returns EMPTY as the failure marker.
        if (!(field.value.length() == 0) && CoroutineUtils.toIntOrNull(field.value, 0, 2) == null) {
            invalid = true;
        }
        if (invalid) {
            return ValidationResult.EMPTY;
        }
        return null;
    }
}
