/*
 * Holds the fields of a backend error body as BackendErrorParser reads them; status and reqId must
 * be non-null, while message and subcode may be null when the body omits them.
 */
package app.payment.flow2;

public class BackendErrorInfo {
    public final int code;
    public final String message;
    public final String reqId;
    public final Integer subcode;
    public final String status;

    public BackendErrorInfo(String status, int code, String reqId, String message, Integer subcode, String substatus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reqId, "reqID");
        this.status = status;
        this.code = code;
        this.reqId = reqId;
        this.message = message;
        this.subcode = subcode;
    }
}
