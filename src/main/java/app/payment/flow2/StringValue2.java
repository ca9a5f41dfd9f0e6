/*
 * Form field that holds one non-null string, checked at construction and never changed afterwards.
 */
package app.payment.flow2;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public class StringValue2 extends FormField {
    @NonNull
    public final String value;

    public StringValue2(@NonNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
