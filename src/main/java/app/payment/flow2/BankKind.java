package app.payment.flow2;

/**
 * Issuing bank of a stored card. PaymentAccount parcels the constant name.
 */
public enum BankKind {
    AlfaBank,
    SberBank,
    Tinkoff,
    VTB,
    GazpromBank,
    BankOfMoscow,
    OpenBank,
    PromsvyazBank,
    RosBank,
    Qiwi,
    CitiBank,
    UnicreditBank,
    RaiffeisenBank,
    UnknownBank
}
