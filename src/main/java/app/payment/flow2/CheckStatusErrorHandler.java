/*
 * Error step for status polling. It logs the failure message with Logger2 and returns a rejected
 * promise holding the same exception, so the error still reaches later handlers after it is
 * recorded.
 */
package app.payment.flow2;

import app.json.EvaluationException;
import app.json.Flows;
import app.json.Logger2;
import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class CheckStatusErrorHandler extends Lambda<Promise<PaymentStatus2>> implements Function1<EvaluationException, Promise<PaymentStatus2>> {
    public static final CheckStatusErrorHandler INSTANCE = new CheckStatusErrorHandler();

    public CheckStatusErrorHandler() {
        super(1);
    }

    @NotNull
    public Promise<PaymentStatus2> invoke(@NotNull EvaluationException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Logger2 logger = Logger2.INSTANCE;
        // getMessage may be null; stringPlus then appends the text "null".
        Logger2.log(Intrinsics.stringPlus("Check status polling failed: ", error.getMessage()));
        return Flows.reject(error);
    }
}
