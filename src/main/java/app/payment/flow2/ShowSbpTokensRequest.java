/*
 * Describes a JSON-encoded POST to payment_methods whose body adds show_sbp_tokens, taken from the
 * SbpTokensMode given at construction, to the base request parameters.
 */
package app.payment.flow2;

import app.json.FormatProvider;
import app.json.HttpMethod;
import app.json.JsonEncoding;
import app.json.JsonObject2;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public class ShowSbpTokensRequest extends NetworkRequest {
    public final SbpTokensMode showSbpTokensFlag;

    @Override
    public HttpMethod method() {
        return HttpMethod.post;
    }

    @Override
    public String getTargetPath() {
        return "payment_methods";
    }

    @Override
    public FormatProvider encoding() {
        // A new JsonEncoding is created on every call.
        return new JsonEncoding();
    }

    @Override
    public JsonObject2 getParams() {
        // Starts from the base request's parameters, so show_sbp_tokens is added to them rather
        // than replacing them.
        JsonObject2 obj = super.getParams();
        obj.put("show_sbp_tokens", AppHelpers.toJsonItem(this.showSbpTokensFlag));
        return obj;
    }

    public ShowSbpTokensRequest(SbpTokensMode showSbpTokensFlag) {
        Intrinsics.checkNotNullParameter(showSbpTokensFlag, "showSbpTokensFlag");
        this.showSbpTokensFlag = showSbpTokensFlag;
    }
}
