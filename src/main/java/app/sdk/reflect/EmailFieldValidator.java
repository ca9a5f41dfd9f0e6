package app.sdk.reflect;

import app.payment.flow2.FieldValidator;
import app.payment.flow2.StringValue2;
import app.payment.flow2.ValidationResult;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 * Accepts a name, an @ and a domain with at least one dot, for example "name@mail.example".
 */
public final class EmailFieldValidator extends FieldValidator<StringValue2> {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    @Override
    public ValidationResult validate(StringValue2 field) {
        Intrinsics.checkNotNullParameter(field, "field");
        // Null means the value is valid, as in PhoneFieldValidator.
        return EMAIL.matcher(field.value).matches() ? null : ValidationResult.invalid;
    }
}
