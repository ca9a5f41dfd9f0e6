/*
 * Lists the payment method kinds, each paired with the string that toString returns, e.g. Card
 * prints as "card".
 */
package app.payment.flow2;

public enum PaymentMethodType {
    SbpToken("sbp_token"),
    Card("card");

    public final String value;

    PaymentMethodType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
