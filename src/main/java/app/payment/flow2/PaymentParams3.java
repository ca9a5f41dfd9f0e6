/*
 * Collects payment parameters in an insertion-ordered map through chainable setters, each of which
 * returns the same instance so that calls can be strung together.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class PaymentParams3 {
    /**
     * A LinkedHashMap keeps the keys in the order the setters first add them.
     */
    public final Map<String, Object> params = new LinkedHashMap<>();
    /** The same map, for the callers that store plain strings in it. */
    @SuppressWarnings("rawtypes")
    public final Map values = this.params;

    public PaymentParams3 withApiInstance(String str, PaymentSdkSource paymentSdkSource) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(paymentSdkSource, "type");
        CoroutineUtils.putValue(this.params, "api_instance_id", str);
        // Stores the source's label string, not the source object.
        CoroutineUtils.putValue(this.params, "api_instance_type", paymentSdkSource.label);
        return this;
    }

    public PaymentParams3 withPaymentToken(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        CoroutineUtils.putValue(this.params, "payment_token", str);
        return this;
    }
}
