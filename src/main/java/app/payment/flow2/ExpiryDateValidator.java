/*
 * Checks a card expiry date against the current date taken from a TimeSource. It accepts two-digit
 * years from this year up to fifty years ahead and rejects earlier months of the current year.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.TimeSource;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public class ExpiryDateValidator extends FieldValidator<ExpiryDateField> {
    public final TimeSource today;

    // Bit 0 of defaults selects a fresh TimeSource instead of the given one
    public ExpiryDateValidator(TimeSource today, int defaults) {
        super();
        if ((defaults & 1) != 0) {
            today = new TimeSource();
        }
        Intrinsics.checkNotNullParameter(today, "today");
        this.today = today;
    }

    @Override
    public ValidationResult validate(ExpiryDateField field) {
        Intrinsics.checkNotNullParameter(field, "field");
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(this.today.millis));
        // Calendar.YEAR modulo 100 keeps only the last two digits of the year, matching the
        // two-digit year on a card.
        int currentYear = instance.get(1) % 100;
        Calendar monthInstance = Calendar.getInstance();
        monthInstance.setTime(new Date(this.today.millis));
        // Calendar.MONTH is zero-based, so adding one yields 1 to 12.
        int currentMonth = monthInstance.get(2) + 1;
        String yearText = field.year;
        int month = 0;
        Integer parsedYear = CoroutineUtils.toIntOrNull(yearText, 0, 2);
        // An unparsable year becomes 0, which fails the range check unless the current two-digit
        // year is also 0.
        int year = parsedYear != null ? parsedYear.intValue() : 0;
        // For example, with a current two-digit year of 24, years 24 through 74 pass this check.
        if (year < currentYear || year > currentYear + 50) {
            return ValidationResult.EMPTY;
        }
        Integer parsedMonth = CoroutineUtils.toIntOrNull(field.month, 0, 2);
        if (parsedMonth != null) {
            month = parsedMonth.intValue();
        }
        // An unparsable month stays 0 and is rejected here along with anything above 12.
        if (month > 12 || month < 1) {
            return ValidationResult.EMPTY;
        }
        // The current month itself is still valid; only earlier months of this year fail.
        if (year == currentYear && month < currentMonth) {
            return ValidationResult.EMPTY;
        }
        return null;
    }
}
