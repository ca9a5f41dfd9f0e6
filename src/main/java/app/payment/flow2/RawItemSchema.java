/*
 * Turns the JSON reply of a new card binding into a BindCardResponse holding binding.id. INSTANCE
 * is the shared parser, and it keeps no state.
 */
package app.payment.flow2;

import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the "new_card_binding" reply: binding.id is the id of the new binding.
 */
public final class RawItemSchema extends Lambda<BindCardResponse> implements Function1<JsonItem, BindCardResponse> {
    public static final RawItemSchema INSTANCE = new RawItemSchema();

    public RawItemSchema() {
        super(1);
    }

    @Override
    public BindCardResponse invoke(JsonItem json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // Reads binding as a nested object and then its id string, so both the top level and
        // binding must be JSON objects.
        return new BindCardResponse(json.asMap().getItem("binding").asMap().getString("id"));
    }
}
