/*
 * Adapts a success callback so that the resolved value reaches a Result-based handler.
 */
package app.json;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultWrapper extends Lambda<Object> implements Function1<Object, Object> {
    public final Function1<Result<Object, EvaluationException>, Object> $callback;

    public ResultWrapper(Function1<? super Result<Object, EvaluationException>, ? extends Object> function1) {
        super(1);
        this.$callback = (Function1<Result<Object, EvaluationException>, Object>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value is wrapped in Result.Success, and whatever the callback returns is returned
        // from here.
        return this.$callback.invoke(new Result.Success(obj));
    }
}
