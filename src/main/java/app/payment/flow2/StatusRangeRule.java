/*
 * A field rule for ExpiryDateField that compares the parsed year with major and, when the years
 * are equal, the parsed month with minor. It returns either the stored result or null.
 */
package app.payment.flow2;

public class StatusRangeRule extends FieldValidator {
    public final int major;
    public final int minor;
    public final ValidationResult result;

    public StatusRangeRule(int major, int minor, ValidationResult result, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.major = major;
        this.minor = minor;
        this.result = result;
    }

    // Returns the configured result when the field's year/month lies before major/minor.
    @Override
    public ValidationResult validate(FormField o) {
        ExpiryDateField field = (ExpiryDateField) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "field");
        String year = field.year;
        int defaultValue = 0;
        Integer yearInt = app.bradenix.coroutines.CoroutineUtils.parseIntOrNull(year, 0, 2);
        int yearValue;
        // An unparsable year counts as 0, which is below any positive major, so the stored result
        // is returned.
        if (yearInt == null) {
            yearValue = 0;
        } else {
            yearValue = yearInt;
        }
        int major = this.major;
        ValidationResult resultValue;
        if (yearValue < major) {
            resultValue = this.result;
        } else {
            if (yearValue == major) {
                // For example, with major 24 and minor 5, a year parsed as 24 with month 3 returns
                // the result, while month 5 or a later year returns null. An unparsable month
                // counts as 0.
                Integer monthInt = app.bradenix.coroutines.CoroutineUtils.parseIntOrNull(field.month, 0, 2);
                if ((monthInt != null ? monthInt.intValue() : defaultValue) < this.minor) {
                    return this.result;
                }
            }
            resultValue = null;
        }
        return resultValue;
    }
}
