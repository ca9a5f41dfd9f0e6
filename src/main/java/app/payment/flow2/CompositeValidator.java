/*
 * Validator that runs its validators in the order they were added and stops at the first non-null
 * result; addValidator appends and returns this, so additions can be chained.
 */
package app.payment.flow2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class CompositeValidator<T extends FormField> extends FieldValidator<T> {

    /**
     * Public and mutable; with no validators added, validate returns null for any field.
     */
    public List<FieldValidator<T>> validators = new ArrayList<>();

    // Returns the first failure reported by the added validators, or null when all pass.
    @Override
    @Nullable
    public ValidationResult validate(@NonNull T field) {
        Intrinsics.checkNotNullParameter(field, "field");

        for (FieldValidator<T> validator : validators) {
            final ValidationResult result = validator.validate(field);
            if (result != null) return result;
        }

        return null;
    }

    public CompositeValidator<T> addValidator(@NonNull FieldValidator<T> validator) {
        Intrinsics.checkNotNullParameter(validator, "validator");

        // No duplicate check: a validator added twice runs twice.
        validators.add(validator);
        return this;
    }
}
