/*
 * Maps errors from a token-exchange promise. An error for which CoroutineUtils.isExpected returns
 * true passes through unchanged, and any other error is replaced by an oauth exchange error
 * carrying the original message. Both outcomes are returned as failed promises, so the chain stays
 * failed.
 */
package app.sdk.reflect;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.EvaluationException;
import app.json.Flows;
import app.json.Promise;
import app.payment.flow2.BackendAuthorizationError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExchangeErrorMapper extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final ExchangeErrorMapper INSTANCE = new ExchangeErrorMapper();

    public ExchangeErrorMapper() {
        super(1);
    }

    @Override 
    public Object invoke(Object obj) {
        return invoke((EvaluationException) obj);
    }

    public final Promise<String> invoke(EvaluationException evaluationException) {
        Intrinsics.checkNotNullParameter(evaluationException, "error");
        if (CoroutineUtils.isExpected(evaluationException)) {
            return Flows.failure(evaluationException);
        }
        return Flows.failure(BackendAuthorizationError.oauthExchangeError(evaluationException.getMessage()));
    }
}
