/*
 * Rejects a string field whose value does not parse as a number. It returns ValidationResult.EMPTY
 * as the failure marker and null when the value is valid.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public class DigitsValidator extends FieldValidator<StringValue3> {

    @Override // app.payment.flow2.FieldValidator
    public ValidationResult validate(StringValue3 field) {
        Intrinsics.checkNotNullParameter(field, "field");
        if (CoroutineUtils.toNumberOrNull(field.value, 0, 2) == null) {
            return ValidationResult.EMPTY;
        }
        return null;
    }
}
