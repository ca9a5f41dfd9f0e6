package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class MerchantInfo {
    public final String serviceToken;

    /**
     * localizedName must be non-null but is not stored. Only the service token is kept.
     */
    public MerchantInfo(String serviceToken2, String localizedName) {
        Intrinsics.checkNotNullParameter(serviceToken2, "serviceToken");
        Intrinsics.checkNotNullParameter(localizedName, "localizedName");
        this.serviceToken = serviceToken2;
    }
}
