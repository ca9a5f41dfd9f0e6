/*
 * Base for form field validators; asChain wraps one validator in a new CompositeValidator so that
 * more validators can be added.
 */
package app.payment.flow2;

public abstract class FieldValidator<T extends FormField> {
    public CompositeValidator<T> asChain() {
        CompositeValidator<T> compositeValidator = new CompositeValidator<>();
        compositeValidator.addValidator(this);
        return compositeValidator;
    }

    public abstract ValidationResult validate(T field);
}
