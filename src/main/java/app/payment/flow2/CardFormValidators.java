/*
 * Bundles the five field validators a card form needs, each typed to the value type of its own
 * field, so that one object can carry all of them.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class CardFormValidators {
    public final FieldValidator<ExpiryDateField> expirationDateValidator;
    public final FieldValidator<StringValue3> numberValidator;
    public final FieldValidator<ExactValueRule> phoneValidator;
    public final FieldValidator<StringValue> cvnValidator;
    public final FieldValidator<StringValue2> emailValidator;

    /**
     * The argument order is number, expiry date, CVN, email, phone, which differs from the order
     * the fields are declared in; keep call sites in this order. Every validator is required, and
     * a null throws before any field is set.
     */
    public CardFormValidators(FieldValidator<StringValue3> fieldValidator, FieldValidator<ExpiryDateField> fieldValidator2, FieldValidator<StringValue> fieldValidator3, FieldValidator<StringValue2> fieldValidator4, FieldValidator<ExactValueRule> fieldValidator5) {
        Intrinsics.checkNotNullParameter(fieldValidator, "numberValidator");
        Intrinsics.checkNotNullParameter(fieldValidator2, "expirationDateValidator");
        Intrinsics.checkNotNullParameter(fieldValidator3, "cvnValidator");
        Intrinsics.checkNotNullParameter(fieldValidator4, "emailValidator");
        Intrinsics.checkNotNullParameter(fieldValidator5, "phoneValidator");
        this.numberValidator = fieldValidator;
        this.expirationDateValidator = fieldValidator2;
        this.cvnValidator = fieldValidator3;
        this.emailValidator = fieldValidator4;
        this.phoneValidator = fieldValidator5;
    }
}
