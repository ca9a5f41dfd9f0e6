/*
 * Removes one SBP token: posts to unbind_sbp_token with sbp_token_id added to the base parameters
 * of NetworkRequest.
 */
package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

/**
 * "unbind_sbp_token" with the id of the SBP token to remove.
 */
public class UnbindSbpTokenRequest extends NetworkRequest {
    public final String tokenId;

    public UnbindSbpTokenRequest(String tokenId) {
        Intrinsics.checkNotNullParameter(tokenId, "tokenId");
        this.tokenId = tokenId;
    }

    @Override
    public JsonObject2 getParams() {
        // Keeps whatever the base request already sets and adds only the token id, which the
        // constructor requires to be non-null.
        JsonObject2 params = super.getParams();
        params.putString("sbp_token_id", this.tokenId);
        return params;
    }

    @Override
    public String getTargetPath() {
        return "unbind_sbp_token";
    }
}
