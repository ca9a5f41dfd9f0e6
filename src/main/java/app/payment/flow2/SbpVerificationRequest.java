/*
 * Builds the verify_sbp_token call that sends a user's answer to an SBP token check. The
 * constructor requires the token id, verification id, guess and method to be non-null. getParams
 * adds them to the base parameters of NetworkRequest, with the method written as its value string.
 */
package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

/**
 * "verify_sbp_token": the user's guess for an SBP token check, with the check's method; resend
 * asks for a new code instead.
 */
public class SbpVerificationRequest extends NetworkRequest {
    public final String tokenId;
    public final String verificationId;
    public final String guess;
    public final ChallengeMethod method;
    public final boolean resend;

    public SbpVerificationRequest(String tokenId, String verificationId, String guess, ChallengeMethod method, boolean resend) {
        Intrinsics.checkNotNullParameter(tokenId, "tokenId");
        Intrinsics.checkNotNullParameter(verificationId, "verificationId");
        Intrinsics.checkNotNullParameter(guess, "guess");
        Intrinsics.checkNotNullParameter(method, "method");
        this.tokenId = tokenId;
        this.verificationId = verificationId;
        this.guess = guess;
        this.method = method;
        this.resend = resend;
    }

    @Override
    public JsonObject2 getParams() {
        // Starts from the parameters the base request already sets, so the shared fields stay.
        // resend is always sent, whether true or false, and guess is sent even when resend asks
        // for a new code.
        JsonObject2 params = super.getParams();
        params.putString("sbp_token_id", this.tokenId);
        params.putString("verification_id", this.verificationId);
        params.putString("guess", this.guess);
        params.putString("method", this.method.value);
        params.putBoolean("resend", this.resend);
        return params;
    }

    @Override
    public String getTargetPath() {
        return "verify_sbp_token";
    }
}
