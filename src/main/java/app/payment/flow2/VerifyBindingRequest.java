package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mobile-backend "verify_binding" for a freshly made binding: the binding id, and the service token
 * when the client has one.
 */
public class VerifyBindingRequest extends NetworkRequest {
    public final String bindingId;
    public final String serviceToken;

    public VerifyBindingRequest(String bindingId, String serviceToken) {
        Intrinsics.checkNotNullParameter(bindingId, "bindingId");
        this.bindingId = bindingId;
        this.serviceToken = serviceToken;
    }

    @Override
    public JsonObject2 getParams() {
        JsonObject2 params = super.getParams();
        params.putString("binding_id", this.bindingId);
        params.putOptional("service_token", this.serviceToken);
        return params;
    }

    @Override
    public String getTargetPath() {
        return "verify_binding";
    }
}
