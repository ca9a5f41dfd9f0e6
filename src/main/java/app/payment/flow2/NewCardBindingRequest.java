/*
 * Builds the params of a card binding from a purchase token, an optional service token, the hash
 * algorithm name and the encrypted card data. These are added on top of what
 * CardBindingRequest.buildParams supplies.
 */
package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

/**
 * "new_card_binding": binds a card from its encrypted data. The last value goes out as region_id,
 * as BindCardRequest sends it, and only when it is set.
 */
public class NewCardBindingRequest extends CardBindingRequest {
    public final String token;
    public final String serviceToken;
    public final String hashAlgorithm;
    public final String cardDataEncrypted;
    public final Integer regionId;

    public NewCardBindingRequest(String token, String serviceToken, String hashAlgorithm, String cardDataEncrypted, Integer maxAttempts) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(hashAlgorithm, "hashAlgorithm");
        Intrinsics.checkNotNullParameter(cardDataEncrypted, "cardDataEncrypted");
        this.token = token;
        this.serviceToken = serviceToken;
        this.hashAlgorithm = hashAlgorithm;
        this.cardDataEncrypted = cardDataEncrypted;
        // The constructor's maxAttempts argument is what is stored and sent as regionId.
        this.regionId = maxAttempts;
    }

    @Override
    public JsonObject2 buildParams() {
        JsonObject2 data = super.buildParams();
        data.putString("token", this.token);
        // Unlike token and hash_algo, service_token may be null and goes through
        // putNullableString.
        data.putNullableString("service_token", this.serviceToken);
        data.putString("hash_algo", this.hashAlgorithm);
        data.putString("card_data_encrypted", this.cardDataEncrypted);
        // Checked before unboxing, since intValue on a null Integer throws NullPointerException.
        if (this.regionId != null) {
            data.putInt("region_id", this.regionId.intValue());
        }
        return data;
    }

    @Override
    public String getTargetPath() {
        return "new_card_binding";
    }
}
