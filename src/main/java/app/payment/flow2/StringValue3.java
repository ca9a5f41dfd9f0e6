/*
 * A form field holding one non-null string value.
 */
package app.payment.flow2;

public class StringValue3 extends FormField {
    public final String value;

    public StringValue3(String value) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
