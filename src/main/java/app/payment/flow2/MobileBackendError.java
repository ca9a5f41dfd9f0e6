package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * An error body of the mobile payment backend as an SDK error. The trigger is always
 * mobile_backend and the backend's code becomes this error's code. A 401 means the account's
 * token has expired, which ExpiredTokenHandler answers by refreshing the token.
 */
public class MobileBackendError extends PaymentError2 {
    public final BackendErrorInfo info;

    public MobileBackendError(BackendErrorInfo info) {
        super(kindOf(info), ErrorTrigger.mobile_backend, Integer.valueOf(info.code), messageOf(info), info.status, false);
        this.info = info;
    }

    public static PaymentErrorKind kindOf(BackendErrorInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        return info.code == 401 ? PaymentErrorKind.authorization_expired_token : PaymentErrorKind.unknown;
    }

    /**
     * Example: "Mobile Backend Error: code - 401, status - fail, req_id - abc, message - N/A".
     */
    public static String messageOf(BackendErrorInfo info) {
        return "Mobile Backend Error: code - " + info.code + ", status - " + info.status + ", req_id - " + info.reqId
                + ", message - " + (info.message == null ? "N/A" : info.message);
    }
}
