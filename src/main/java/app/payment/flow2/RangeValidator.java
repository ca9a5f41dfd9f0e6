/*
 * Validates a text field by testing whether its leading digits, parsed as an integer, fall inside
 * any configured range. Up to eight leading characters are taken. A full eight-character prefix is
 * compared with each range as given. A shorter prefix is compared with each range after its bounds
 * are cut down to the same number of digits. A match returns null, and every other outcome returns
 * the stored validationError.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class RangeValidator extends FieldValidator {
    public final List<NumericRange> ranges;

    public final ValidationResult validationError;

    public RangeValidator(List<NumericRange> ranges, ValidationResult validationError) {
        Intrinsics.checkNotNullParameter(ranges, "ranges");
        Intrinsics.checkNotNullParameter(validationError, "validationError");
        this.ranges = ranges;
        this.validationError = validationError;
    }

    @Override
    public ValidationResult validate(FormField field) {
        Intrinsics.checkNotNullParameter(field, "field");
        // The field must be a StringValue3; any other FormField type throws ClassCastException
        // here.
        String str = ((StringValue3) field).value;
        // An empty value fails at once.
        if (str.length() < 1) {
            return validationError;
        }
        String prefix = CoroutineUtils.safeSubstring(str, 0, 8);
        Integer value = CoroutineUtils.parseIntOrNull(prefix, 0, 2);
        // A prefix that does not parse fails validation.
        if (value == null) {
            return validationError;
        }
        int matched = 0;
        if (prefix.length() < 8) {
            // Example: for the prefix "4276" parsed as 4276 and the range 42760000..42769999,
            // length is 4, the bounds shrink to 4276..4276, and the value matches.
            int length = 8 - prefix.length();
            Iterator<NumericRange> iterator = ranges.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                NumericRange range = iterator.next();
                int min = range.min;
                int max = range.max;
                // Drop one digit from both bounds for every digit still missing
                for (int shift = length; shift > 0; shift--) {
                    min /= 10;
                    max /= 10;
                }
                if (value.intValue() >= min && value.intValue() <= max) {
                    matched = 1;
                    break;
                }
            }
        } else {
            Iterator<NumericRange> iterator = ranges.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                NumericRange range = iterator.next();
                // This branch expects ranges sorted by min. Once the value falls below a range's
                // min, the search stops and later ranges are never checked, unlike in the
                // short-prefix branch.
                if (value.intValue() < range.min) {
                    break;
                }
                if (value.intValue() >= range.min && value.intValue() <= range.max) {
                    matched = 1;
                    break;
                }
            }
        }
        if (matched != 0) {
            return null;
        }
        return validationError;
    }
}
