/*
 * Error step for polling. ErrorWithMessage failures are rewritten as network PaymentError2 values
 * with a diehard trigger and a message prefixed "Polling failed, error: "; any other exception is
 * rejected unchanged.
 */
package app.payment.flow2;

import app.json.ErrorWithMessage;
import app.json.EvaluationException;
import app.json.Flows;
import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class PollingErrorMapper extends Lambda<Promise<PaymentStatus2>> implements Function1<EvaluationException, Promise<PaymentStatus2>> {
    public static final PollingErrorMapper INSTANCE = new PollingErrorMapper();

    public PollingErrorMapper() {
        super(1);
    }

    @NotNull
    public Promise<PaymentStatus2> invoke(@NotNull EvaluationException err) {
        Promise<PaymentStatus2> result;
        Intrinsics.checkNotNullParameter(err, "err");
        if (err instanceof ErrorWithMessage) {
            Intrinsics.checkNotNullParameter(err, "error");
            // The error is built with trigger internal_sdk and then passed through withTrigger
            // with ErrorTrigger.diehard before being rejected.
            result = Flows.reject(new PaymentError2(PaymentErrorKind.network, ErrorTrigger.internal_sdk, (Integer) null, Intrinsics.stringPlus("Polling failed, error: ", err.getMessage()), (String) null, false, 48).withTrigger(ErrorTrigger.diehard));
        } else {
            result = Flows.reject(err);
        }
        return result;
    }
}
