package app.pay.googlepay.callbacks;

import android.content.res.Resources;

import app.sdk.reflect.EnvironmentConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * The environment's settings together with the app's Resources, from which the environment's raw
 * resources (such as its bindings key, config.rawResId) are read.
 */
public final class ConfigResources implements app.payment.flow2.BankInfoSource {
    public final EnvironmentConfig config;
    public final Resources resources;

    public ConfigResources(EnvironmentConfig config, Resources resources) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.config = config;
        this.resources = resources;
    }
    /**
     * Encrypts the card data (the serialized card fields) with the environment's bindings public
     * key, RSA with OAEP and SHA-256; the result goes out Base64-encoded. A missing or unreadable
     * key rejects with an internal error, and no card data leaves the device.
     */
    @Override
    public app.json.Promise<app.payment.flow2.EncryptedCardData> getBankInfo(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            java.io.InputStream input = this.resources.openRawResource(this.config.rawResId);
            String pem;
            try {
                pem = new String(kotlin.io.ByteStreamsKt.readBytes(input), java.nio.charset.StandardCharsets.UTF_8);
            } finally {
                input.close();
            }
            String base64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            if (base64.isEmpty()) {
                return app.json.Flows.reject(new app.payment.flow2.DiehardFailure(app.payment.flow2.PaymentErrorKind.internal_error, app.payment.flow2.ErrorTrigger.internal_sdk, null, "Unable to encrypt card data: the bindings key is missing."));
            }
            java.security.PublicKey key = java.security.KeyFactory.getInstance("RSA").generatePublic(new java.security.spec.X509EncodedKeySpec(android.util.Base64.decode(base64, android.util.Base64.DEFAULT)));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return app.json.Flows.resolve(new app.payment.flow2.EncryptedCardData(android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP), "SHA256"));
        } catch (java.io.IOException | java.security.GeneralSecurityException | IllegalArgumentException | android.content.res.Resources.NotFoundException e) {
            return app.json.Flows.reject(new app.payment.flow2.DiehardFailure(app.payment.flow2.PaymentErrorKind.internal_error, app.payment.flow2.ErrorTrigger.internal_sdk, null, "Unable to encrypt card data: " + e.getMessage()));
        }
    }
}
