/*
 * Enumerates thirteen card brand constants, the last one named Unknown.
 */
package payment.model;

public enum CardBrand {
    AmericanExpress,
    DinersClub,
    DiscoverCard,
    JCB,
    HUMO,
    Maestro,
    MasterCard,
    MIR,
    UnionPay,
    Uzcard,
    Visa,
    VisaElectron,
    Unknown
}
