package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Accepts any expiry date; used for saved cards, whose date the backend already holds.
 */
public class NoExpiryValidator extends FieldValidator<ExpiryDateField> {

    @Override
    public ValidationResult validate(ExpiryDateField field) {
        Intrinsics.checkNotNullParameter(field, "field");
        return null;
    }
}
