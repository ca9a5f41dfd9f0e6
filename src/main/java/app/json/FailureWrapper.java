package app.json;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps an error in Result.Failure so that one callback can handle both outcomes, and returns that
 * callback's result.
 */
public final class FailureWrapper extends Lambda<Object> implements Function1<EvaluationException, Object> {
    public final Function1<Result<Object, EvaluationException>, Object> $callback;

    public FailureWrapper(Function1<? super Result<Object, EvaluationException>, ? extends Object> function1) {
        super(1);
        this.$callback = (Function1<Result<Object, EvaluationException>, Object>) function1;
    }

    @Override
    public final Object invoke(EvaluationException error) {
        return this.$callback.invoke(new Result.Failure(error));
    }
}
