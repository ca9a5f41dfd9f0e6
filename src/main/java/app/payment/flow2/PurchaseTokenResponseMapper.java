/*
 * Reads the purchase_token string from a JSON object with getString and wraps it in a
 * PurchaseToken, whose constructor rejects a null value.
 */
package app.payment.flow2;

import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseTokenResponseMapper extends Lambda implements Function1 {
    public static final PurchaseTokenResponseMapper INSTANCE = new PurchaseTokenResponseMapper();

    public PurchaseTokenResponseMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object json) {
        JsonItem item = (JsonItem) json;
        Intrinsics.checkNotNullParameter(item, "json");
        String purchaseToken = item.asMap().getString("purchase_token");
        return new PurchaseToken(purchaseToken);
    }
}
