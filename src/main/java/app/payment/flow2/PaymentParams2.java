/*
 * Holds a key, a value and an extra string with no null checks, so any of them may be null.
 */
package app.payment.flow2;

public class PaymentParams2 {
    public final String key;
    public final String value;
    public final String extra;

    public PaymentParams2(String key, String value, String extra) {
        this.key = key;
        this.value = value;
        this.extra = extra;
    }
}
