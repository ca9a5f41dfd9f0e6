package app.payment.flow2;

/**
 * toString returns the camel-case label instead of the constant name.
 */
public enum PaymentSourceType {
    NEW_CARD_PAY("NewCardPay"),
    CARD_BIND("CardBind");

    public final String label;

    PaymentSourceType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
