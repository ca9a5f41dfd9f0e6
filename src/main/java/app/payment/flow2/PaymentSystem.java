package app.payment.flow2;

/**
 * Card payment systems. CardBrandInfo dispatches on the ordinal, so the declaration order is
 * fixed. displayName is the system name the backend sends for a stored card.
 */
public enum PaymentSystem {
    AmericanExpress("AmericanExpress"),
    DinersClub("DinersClubCarteBlanche"),
    DiscoverCard("DiscoverCard"),
    JCB("JCB"),
    HUMO("HUMO"),
    Maestro("Maestro"),
    MasterCard("MasterCard"),
    MIR("MIR"),
    UnionPay("UnionPay"),
    Uzcard("Uzcard"),
    VISA("VISA"),
    VISA_ELECTRON("VISA_ELECTRON"),
    UNKNOWN("UNKNOWN");

    public final String displayName;

    PaymentSystem(String displayName) {
        this.displayName = displayName;
    }
}
