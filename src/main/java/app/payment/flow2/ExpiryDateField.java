/*
 * Form field carrying a card expiry month and year as raw text, checked by ExpiryDateValidator;
 * both strings must be non-null.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class ExpiryDateField extends FormField {
    public final String month;
    public final String year;

    public ExpiryDateField(String month, String year) {
        Intrinsics.checkNotNullParameter(month, "month");
        Intrinsics.checkNotNullParameter(year, "year");
        this.month = month;
        this.year = year;
    }
}
