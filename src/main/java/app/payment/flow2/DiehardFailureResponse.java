package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Card reply of the card-processing backend: the card id and its alias, if any.
 */
public class DiehardFailureResponse {
    public final String cardId;
    public final String alias;

    public DiehardFailureResponse(String cardId, String alias) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        this.cardId = cardId;
        this.alias = alias;
    }
}
