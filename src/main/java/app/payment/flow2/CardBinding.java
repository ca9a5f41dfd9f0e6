package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a card id with an alias. Only cardId goes through Intrinsics.f.
 */
public class CardBinding {
    public final String cardId;
    public final String alias;

    public CardBinding(String cardId, String alias) {
        Intrinsics.f(cardId, "cardId");
        this.cardId = cardId;
        this.alias = alias;
    }
}
