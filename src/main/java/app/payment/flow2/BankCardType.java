/*
 * Lists the bank card types a binding response can name; each label equals its constant name, so
 * toString() and name() give the same text.
 */
package app.payment.flow2;

public enum BankCardType {
    YANDEX_BANK_PLUS_CARD("YANDEX_BANK_PLUS_CARD"),
    YANDEX_BANK_PRO_CARD("YANDEX_BANK_PRO_CARD"),
    YANDEX_BANK_CREDIT_LIMIT_CARD("YANDEX_BANK_CREDIT_LIMIT_CARD");

    public final String label;

    BankCardType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
