/*
 * Immutable holder of the form's card data. The four strings and the bank are null-checked, and
 * the strings are stored as given with no format check, so a month of "1" or "01" is kept exactly
 * as typed.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Card data entered in the card form. bindCard asks the backend to save the card after payment.
 */
public class CardInfo {
    public final String cardNumber;
    public final String expirationMonth;
    public final String expirationYear;
    public final String cvn;
    public final boolean bindCard;
    public final BankKind bank;

    public CardInfo(String cardNumber, String expirationMonth, String expirationYear, String cvn, boolean bindCard, BankKind bank) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(expirationMonth, "expirationMonth");
        Intrinsics.checkNotNullParameter(expirationYear, "expirationYear");
        Intrinsics.checkNotNullParameter(cvn, "cvn");
        Intrinsics.checkNotNullParameter(bank, "bank");
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.cvn = cvn;
        // A plain boolean, so it needs no null check and defaults to nothing.
        this.bindCard = bindCard;
        this.bank = bank;
    }
}
