package app.payment.flow2;

/**
 * toString returns the camel-case label instead of the constant name.
 */
public enum PaymentSourceType {
    NEW_CARD_PAY("NewCardPay"),
    CARD_BIND("CardBind");

    public final String label;
    /** The name the analytics callers read label under. */
    public final String value;

    PaymentSourceType(String label) {
        this.label = label;
        this.value = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
