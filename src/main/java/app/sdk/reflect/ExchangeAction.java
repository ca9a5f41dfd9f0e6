package app.sdk.reflect;

import app.json.EvaluationException;
import app.json.Promise;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import passport.auth.AuthCredentials;

/**
 * Body of the promise that exchanges the account's uid for a client token through the passport
 * adapter's exchange function. It resolves with the token and rejects with any throwable, whose
 * message (or class name) is kept.
 */
public final class ExchangeAction extends Lambda implements Function3 {
    public final Function2<Long, AuthCredentials, String> exchangeFunction;
    public final String uid;
    public final AuthCredentials credentials;

    public ExchangeAction(Function2<Long, AuthCredentials, String> exchangeFunction, String uid, AuthCredentials credentials) {
        super(3);
        this.exchangeFunction = exchangeFunction;
        this.uid = uid;
        this.credentials = credentials;
    }

    @Override
    public Object invoke(Object promise, Object resolve, Object reject) {
        invoke((Promise<String>) promise, (Function1<? super String, Unit>) resolve, (Function1<? super EvaluationException, Unit>) reject);
        return Unit.INSTANCE;
    }

    public void invoke(Promise<String> promise, Function1<? super String, Unit> resolve, Function1<? super EvaluationException, Unit> reject) {
        Intrinsics.checkNotNullParameter(resolve, "resolve");
        Intrinsics.checkNotNullParameter(reject, "reject");
        try {
            resolve.invoke(this.exchangeFunction.invoke(Long.valueOf(Long.parseLong(this.uid)), this.credentials));
        } catch (Throwable e) {
            String message = e.getMessage();
            if (message == null) {
                message = e.getClass().getName();
            }
            reject.invoke(new EvaluationException(message, e));
        }
    }
}
