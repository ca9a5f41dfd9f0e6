package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * code and description come from optional keys in ThreeDsStatusMapper.
 */
public class ThreeDsStatus {
    public final String status;
    public final String code;
    public final String description;
    /** The same values as code and description, under the names the payment-result mappers read. */
    public final String statusCode;
    public final String statusDesc;

    public ThreeDsStatus(String status, String code, String description) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.code = code;
        this.description = description;
        this.statusCode = code;
        this.statusDesc = description;
    }
}
