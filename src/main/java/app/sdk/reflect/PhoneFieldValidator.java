/*
 * Validates a phone field. The lower-cased value must be +7, 7 or 8 followed by exactly ten digits
 * and nothing else. For example, "+79991234567" and "89991234567" pass, while "9991234567" or any
 * value with spaces or dashes fails.
 */
package app.sdk.reflect;

import app.payment.flow2.ExactValueRule;
import app.payment.flow2.FieldValidator;
import app.payment.flow2.FormField;
import app.payment.flow2.ValidationResult;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneFieldValidator extends FieldValidator<ExactValueRule> {
    @Override
    public ValidationResult validate(ExactValueRule exactValueRule) {
        ExactValueRule field = exactValueRule;
        Intrinsics.checkNotNullParameter(field, "field");
        String phone = field.value;
        String lowerCase = phone.toLowerCase(Locale.US);
        Pattern pattern = Pattern.compile("^((\\+7|7|8)([0-9]){10})$");
        // A null return means the value is valid; a mismatch returns the shared invalid result.
        return pattern.matcher(lowerCase).matches() ? null : ValidationResult.invalid;
    }
}
