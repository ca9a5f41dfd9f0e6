/*
 * Converts the backend's Google Pay bind reply into a PaymethodInfo built from its paymethodId and
 * paymethodData. GooglePayBinder passes the shared INSTANCE to Promise.map, so it runs on each
 * successful bind.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class BindResponseMapper extends Lambda<PaymethodInfo> implements Function1<BindGooglePayTokenResponse, PaymethodInfo> {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final BindResponseMapper INSTANCE = new BindResponseMapper();

    public BindResponseMapper() {
        super(1);
    }

    @NotNull
    public PaymethodInfo invoke(@NotNull BindGooglePayTokenResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return new PaymethodInfo(response.paymethodId, response.paymethodData);
    }
}
