/*
 * Adds the typed-in card's number, expiry month and year, CVN and bind flag to the params that
 * SupplyPaymentDataRequest builds from the token, purchase token and e-mail.
 */
package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supply-payment request that pays with a card typed in by the user; bind_card asks the backend to
 * keep the card for later payments.
 */
public class NewCardRequest extends SupplyPaymentDataRequest {
    public final String cardNumber;
    public final String expirationMonth;
    public final String expirationYear;
    public final String cvn;
    public final boolean bindCard;

    public NewCardRequest(String token, String purchaseToken, String email, String cardNumber, String expirationMonth, String expirationYear, String cvn, boolean bindCard) {
        super(token, purchaseToken, email);
        // Java requires the super call first, so the parent's own checks run before these, and a
        // null card field fails only after them.
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(expirationMonth, "expirationMonth");
        Intrinsics.checkNotNullParameter(expirationYear, "expirationYear");
        Intrinsics.checkNotNullParameter(cvn, "cvn");
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.cvn = cvn;
        this.bindCard = bindCard;
    }

    @Override
    public JsonObject2 getParams() {
        JsonObject2 params = super.getParams();
        // The expiry parts go out as the strings given, with no formatting or checks here.
        params.putString("card_number", this.cardNumber);
        params.putString("expiration_month", this.expirationMonth);
        params.putString("expiration_year", this.expirationYear);
        params.putString("cvn", this.cvn);
        params.putBoolean("bind_card", this.bindCard);
        return params;
    }
}
