/*
 * A single stateless instance reads payment_method as a string; BindCardResponse's constructor
 * then rejects a null id.
 */
package app.payment.flow2;

import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the "bind_card" reply: payment_method is the id of the bound card.
 */
public final class CardDecoder extends Lambda<BindCardResponse> implements Function1<JsonItem, BindCardResponse> {
    public static final CardDecoder INSTANCE = new CardDecoder();

    public CardDecoder() {
        super(1);
    }

    @Override
    public BindCardResponse invoke(JsonItem json) {
        Intrinsics.checkNotNullParameter(json, "json");
        return new BindCardResponse(json.asMap().getString("payment_method"));
    }
}
