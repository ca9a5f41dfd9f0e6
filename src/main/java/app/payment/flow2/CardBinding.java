package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a card id with an alias. Only cardId goes through Intrinsics.checkNotNullParameter.
 */
public class CardBinding {
    public final String cardId;
    public final String alias;

    public CardBinding(String cardId, String alias) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        this.cardId = cardId;
        this.alias = alias;
    }
}
