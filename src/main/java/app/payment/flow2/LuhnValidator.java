/*
 * Checks a card number field with the Luhn checksum; returns null when the number passes,
 * ValidationResult.EMPTY when it fails.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LuhnValidator extends FieldValidator {
    // Luhn checksum: every second digit from the right is doubled; null means valid
    @Override
    @Nullable
    public ValidationResult validate(@NotNull FormField field) {
        Intrinsics.checkNotNullParameter(field, "field");
        // The cast requires the field to be a StringValue3; otherwise it throws
        // ClassCastException.
        String digits = ((StringValue3) field).value;
        Intrinsics.checkNotNullParameter(digits, "digits");
        boolean valid = false;
        int digitsSum = 0;
        // Walks indexes 0 to length-1. For an empty string the range is empty, so the sum stays 0
        // and the field counts as valid.
        IntProgression range = RangesKt.step(RangesKt.until(0, digits.length()), 1);
        int first = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
            while (true) {
                int next = first + step;
                // A non-digit character makes the field invalid at once, e.g. the space in "4111
                // 1111".
                Integer digit = CoroutineUtils.parseIntOrNull(CoroutineUtils.substr(digits, first, 1), 0, 2);
                if (digit == null) {
                    return valid ? null : ValidationResult.EMPTY;
                }
                int value = digit.intValue();
                // Doubles digits at an even distance from the end. For "59", the 5 becomes 10,
                // minus 9 gives 1; the 9 stays, and 1+9=10 passes.
                if ((digits.length() - first) % 2 == 0) {
                    value *= 2;
                    if (value > 9) {
                        value -= 9;
                    }
                }
                digitsSum += value;
                if (first == last) {
                    break;
                }
                first = next;
            }
        }
        if (digitsSum % 10 == 0) {
            valid = true;
        }
        return valid ? null : ValidationResult.EMPTY;
    }
}
