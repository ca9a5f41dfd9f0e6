/*
 * invoke sends the request through the backend's network service with ResponseParser and
 * RetryPolicy.noRetry and returns that promise as it is. ResponseParser casts the reply to a
 * JsonItem and passes it to Json.deserialize with Decoder, which builds the
 * BindGooglePayTokenResponse. Both parser objects are stateless singletons.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import app.json.JsonObject2;
import app.json.Promise;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends "bind_google_pay_token" once, without retry, and reads the payment method it made.
 */
public final class BindGooglePayTokenCall extends Lambda implements Function0 {
    public final DiehardBackendApi diehardBackendApi;
    public final BindGooglePayTokenRequest request;

    public BindGooglePayTokenCall(DiehardBackendApi diehardBackendApi, BindGooglePayTokenRequest request) {
        super(0);
        this.diehardBackendApi = diehardBackendApi;
        this.request = request;
    }

    @Override
    public Object invoke() {
        // Failures reach the caller through the returned promise; this class does not resend.
        Promise promise = this.diehardBackendApi.networkService.request(this.request, ResponseParser.INSTANCE, RetryPolicy.noRetry);
        return promise;
    }

    /** Reads payment_method and its data (the rest of the reply, as text). */
    public static final class ResponseParser extends Lambda implements Function1 {
        public static final ResponseParser INSTANCE = new ResponseParser();

        public ResponseParser() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            // A reply that is not a JsonItem throws ClassCastException here.
            JsonItem item = (JsonItem) o;
            Intrinsics.checkNotNullParameter(item, "item");
            return Json.deserialize(item, Decoder.INSTANCE);
        }
    }

    public static final class Decoder extends Lambda<BindGooglePayTokenResponse> implements Function1<JsonItem, BindGooglePayTokenResponse> {
        public static final Decoder INSTANCE = new Decoder();

        public Decoder() {
            super(1);
        }

        @Override
        public BindGooglePayTokenResponse invoke(JsonItem json) {
            Intrinsics.checkNotNullParameter(json, "json");
            JsonObject2 map = json.asMap();
            // The data string is the whole reply object serialised, payment_method included;
            // BindGooglePayTokenResponse rejects a null id.
            return new BindGooglePayTokenResponse(map.getString("payment_method"), Json.stringify(map));
        }
    }
}
