/*
 * Keeps the status string and attempt count of a status response; the constructor also requires
 * non-null currency and id.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class StatusResult {
    public final String status;
    public final int attempts;

    public StatusResult(String status, int attempts, String currency, String code, String id, String status3ds, String description, String amount) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(id, "id");
        this.status = status;
        this.attempts = attempts;
    }
}
