/*
 * Decodes the init_payment reply in two layers: the outer function takes an untyped item and
 * returns what Json.deserialize gives for Decoder, and Decoder builds the PaymentSessionState.
 * Status, wallet support flags and the method lists come from PaymentMethodsMapper applied to the
 * same JSON. The remaining fields are read from the reply's top-level object.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import app.json.JsonObject2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parses the "init_payment" reply into a PaymentSessionState; the payment methods part is read as
 * PaymentMethodsMapper reads a payment-methods reply.
 */
public final class InitPaymentDecoder extends Lambda implements Function1 {
    public static final InitPaymentDecoder INSTANCE = new InitPaymentDecoder();

    public InitPaymentDecoder() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A non-JsonItem argument fails here with ClassCastException; a null passes the cast and
        // is stopped by the null check that follows.
        JsonItem item = (JsonItem) o;
        Intrinsics.checkNotNullParameter(item, "item");
        return Json.deserialize(item, Decoder.INSTANCE);
    }

    public static final class Decoder extends Lambda<PaymentSessionState> implements Function1<JsonItem, PaymentSessionState> {
        public static final Decoder INSTANCE = new Decoder();

        public Decoder() {
            super(1);
        }

        @Override
        public PaymentSessionState invoke(JsonItem json) {
            Intrinsics.checkNotNullParameter(json, "json");
            PaymentMethodsResponse methods = (PaymentMethodsResponse) PaymentMethodsMapper.INSTANCE.invoke(json);
            JsonObject2 fields = json.asMap();
            String token = fields.getString("token");
            String licenseUrl = fields.optString("license_url");
            String acquirerName = fields.optString("acquirer");
            PaymentProvider acquirer = null;
            // There is no break, so if several providers share the value the last one wins. A
            // missing acquirer gives a null name, which equals no value, so acquirer stays null.
            for (PaymentProvider provider : PaymentProvider.values()) {
                if (provider.value.equals(acquirerName)) {
                    acquirer = provider;
                }
            }
            String environment = fields.getString("environment");
            String total = fields.getString("total");
            String currency = fields.getString("currency");
            JsonItem merchantItem = fields.tryGet("merchant");
            // A merchant entry that is absent or is not an object leaves merchant null instead of
            // failing.
            JsonObject2 merchantFields = merchantItem == null ? null : merchantItem.asMapOrNull();
            MerchantInfo merchant = merchantFields == null ? null : MerchantParser.INSTANCE.invoke(merchantFields);
            JsonItem markupItem = fields.tryGet("pay_method_markup");
            JsonObject2 markupFields = markupItem == null ? null : markupItem.asMapOrNull();
            // Only the card markup is kept. A markup object without card still yields a
            // CardAmount, built from whatever optString returned.
            CardAmount markup = markupFields == null ? null : new CardAmount(markupFields.optString("card"));
            String creditFormUrl = fields.optString("credit_form_url");
            return new PaymentSessionState(methods.status, token, licenseUrl, acquirer, environment, total, currency, merchant, markup, creditFormUrl,
                    methods.googlePaySupported, methods.applePaySupported, methods.paymentMethods, methods.enabledPaymentMethods);
        }
    }
}
