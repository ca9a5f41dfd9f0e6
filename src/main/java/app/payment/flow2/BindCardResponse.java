package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reply to binding a new card: the id the backend gave the binding.
 */
public class BindCardResponse {
    public final String bindingId;

    public BindCardResponse(String bindingId) {
        Intrinsics.checkNotNullParameter(bindingId, "bindingId");
        this.bindingId = bindingId;
    }
}
