/*
 * Network request that sends one redirect URL to the bind_sbp_token path as a POST with a JSON
 * body. The four overrides supply the body, the encoding, the HTTP method and the target path.
 */
package app.payment.flow2;

import app.json.FormatProvider;
import app.json.HttpMethod;
import app.json.JsonEncoding;
import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

public class BindSbpTokenRequest extends NetworkRequest {
    public final String redirectUrl;

    public BindSbpTokenRequest(String redirectUrl) {
        // A null redirectUrl is rejected here, so getParams always has a non-null value to put
        // under redirect_url.
        Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
        this.redirectUrl = redirectUrl;
    }

    @Override
    public JsonObject2 getParams() {
        JsonObject2 jsonObject2 = new JsonObject2(null, 1);
        jsonObject2.putString("redirect_url", this.redirectUrl);
        return jsonObject2;
    }

    @Override
    public FormatProvider encoding() {
        return new JsonEncoding();
    }

    @Override
    public HttpMethod method() {
        return HttpMethod.post;
    }

    @Override
    public String getTargetPath() {
        return "bind_sbp_token";
    }
}
