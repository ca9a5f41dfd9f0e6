/*
 * Immutable pair of encrypted card data and a hash algorithm name, both checked for null in the
 * constructor.
 */
package app.payment.flow2;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public class EncryptedCardData {
    @NonNull
    public final String encryptedData;

    @NonNull
    public final String hashAlgorithm;

    public EncryptedCardData(@NonNull String dataEncryptedBase64, @NonNull String hashAlgorithm) {
        Intrinsics.checkNotNullParameter(dataEncryptedBase64, "dataEncryptedBase64");
        Intrinsics.checkNotNullParameter(hashAlgorithm, "hashAlgorithm");

        // The dataEncryptedBase64 argument is stored unchanged in encryptedData; no decoding
        // happens here.
        this.encryptedData = dataEncryptedBase64;
        this.hashAlgorithm = hashAlgorithm;
    }
}
