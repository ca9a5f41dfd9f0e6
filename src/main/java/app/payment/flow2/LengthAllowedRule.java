/*
 * Validator that accepts a string field whose length is one of a given list of lengths.
 */
package app.payment.flow2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class LengthAllowedRule extends FieldValidator {

    public final List<Integer> lengths;

    public LengthAllowedRule(List<Integer> lengths) {
        super();
        Intrinsics.checkNotNullParameter(lengths, "lengths");
        this.lengths = lengths;
    }

    @Override
    public ValidationResult validate(FormField field) {
        StringValue3 e = (StringValue3) field;
        Intrinsics.checkNotNullParameter(e, "field");
        // Returns null when the length is allowed and EMPTY otherwise. With lengths [16, 18, 19],
        // a 16-character value gives null and a 17-character value gives EMPTY.
        return (lengths.contains(e.value.length()) ? null : ValidationResult.EMPTY);
    }
}
