/*
 * ThreeDsStatus whose status is null-checked; code and description go to the parent without being
 * checked here.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class StatusResponse extends ThreeDsStatus {
    public StatusResponse(String status, String code, String description) {
        super(status, code, description);
        Intrinsics.checkNotNullParameter(status, "status");
    }
}
