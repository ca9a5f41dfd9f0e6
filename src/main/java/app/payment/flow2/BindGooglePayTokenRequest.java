/*
 * buildParams starts from CardBindingRequest's params and adds the token, service token, order
 * tag, Google Pay token and region. getTargetPath names the endpoint the request is sent to.
 */
package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

/**
 * "bind_google_pay_token": binds a Google Pay token for the payer under the merchant's service
 * token; the order tag and region travel with it.
 */
public class BindGooglePayTokenRequest extends CardBindingRequest {
    public final String token;
    public final String serviceToken;
    public final String orderTag;
    public final String googlePayToken;
    public final int regionId;

    public BindGooglePayTokenRequest(String token, String serviceToken, String orderTag, String googlePayToken, int regionId) {
        // Only orderTag and googlePayToken are required; token and serviceToken may be null.
        Intrinsics.checkNotNullParameter(orderTag, "orderTag");
        Intrinsics.checkNotNullParameter(googlePayToken, "googlePayToken");
        this.token = token;
        this.serviceToken = serviceToken;
        this.orderTag = orderTag;
        this.googlePayToken = googlePayToken;
        this.regionId = regionId;
    }

    @Override
    public JsonObject2 buildParams() {
        // The superclass params come first, and these five keys are added on top of them.
        JsonObject2 data = super.buildParams();
        // These two are written with putNullableString because either may be null.
        data.putNullableString("token", this.token);
        data.putNullableString("service_token", this.serviceToken);
        data.putString("order_tag", this.orderTag);
        data.putString("google_pay_token", this.googlePayToken);
        // Sent as a number; 0 is passed through like any other value.
        data.putInt("region_id", this.regionId);
        return data;
    }

    @Override
    public String getTargetPath() {
        return "bind_google_pay_token";
    }
}
