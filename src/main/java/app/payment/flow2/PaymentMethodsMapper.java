/*
 * Builds a PaymentMethodsResponse from a JSON object: status is required, the two wallet flags and
 * both method arrays fall back to defaults, and each array element is parsed on its own.
 * payment_methods entries become PaymentAccount objects via PaymentAccountParser, and
 * enabled_payment_methods entries become PaymentMethod objects via PaymentMethodParser.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import app.json.JsonObject2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodsMapper extends Lambda implements Function1 {
    public static final PaymentMethodsMapper INSTANCE = new PaymentMethodsMapper();

    public PaymentMethodsMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object json) {
        JsonItem item = (JsonItem) json;
        Intrinsics.checkNotNullParameter(item, "json");
        JsonObject2 fields = item.asMap();
        String status = fields.getString("status");
        // A missing flag reads as false for both wallet flags.
        boolean googlePaySupported = fields.getBoolean("google_pay_supported", false);
        boolean applePaySupported = fields.getBoolean("apple_pay_supported", false);
        // A missing array becomes an empty list, so the loops below simply add nothing.
        List<JsonItem> paymentMethodItems = fields.getArray("payment_methods", new ArrayList<>());
        List<JsonItem> enabledMethodItems = fields.getArray("enabled_payment_methods", new ArrayList<>());
        ArrayList paymentMethods = new ArrayList<>();
        for (JsonItem methodItem : paymentMethodItems) {
            Intrinsics.checkNotNullParameter(methodItem, "item");
            // unwrap is applied to each element, so the result list holds parsed values; the list
            // keeps the JSON array's order.
            paymentMethods.add(Json.deserialize(methodItem, PaymentAccountParser.INSTANCE).unwrap());
        }
        ArrayList enabledPaymentMethods = new ArrayList<>();
        for (JsonItem methodItem : enabledMethodItems) {
            Intrinsics.checkNotNullParameter(methodItem, "item");
            // Parsed with PaymentMethodParser rather than PaymentAccountParser, so the two lists
            // hold different types.
            enabledPaymentMethods.add(Json.deserialize(methodItem, PaymentMethodParser.INSTANCE).unwrap());
        }
        return new PaymentMethodsResponse(status, googlePaySupported, applePaySupported, paymentMethods, enabledPaymentMethods);
    }
}
