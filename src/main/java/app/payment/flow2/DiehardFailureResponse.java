package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Card reply of the card-processing backend: the card id and its alias, if any, and the 3-D Secure
 * page the binding waits for, if any.
 */
public class DiehardFailureResponse {
    public final String cardId;
    public final String alias;
    public final String redirect3dsUrl;

    public DiehardFailureResponse(String cardId, String alias, String redirect3dsUrl) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        this.cardId = cardId;
        this.alias = alias;
        this.redirect3dsUrl = redirect3dsUrl;
    }
}
