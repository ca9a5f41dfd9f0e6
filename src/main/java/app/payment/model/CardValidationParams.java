package app.payment.model;

import kotlin.jvm.internal.Intrinsics;
import payment.model.ExpirationDate;
import payment.model.ExtraParams;

/**
 * Card form validation settings: the allowed BIN ranges with their error label, and the expiry
 * date rules (saved card, fixed month and year, error label).
 */
public final class CardValidationParams {
    public final ExtraParams extraParams;
    public final ExpirationDate expiration;

    public CardValidationParams(ExtraParams extraParams, ExpirationDate expiration) {
        Intrinsics.checkNotNullParameter(extraParams, "extraParams");
        Intrinsics.checkNotNullParameter(expiration, "expiration");
        this.extraParams = extraParams;
        this.expiration = expiration;
    }
}
