package app.payment.session.options;

import app.json.EvaluationException;
import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import payment.model.PaymentError;

/**
 * Reports a failed bank-list load to the caller as a PaymentError; IconsError does the same for the icons.
 */
public class AppsError extends Lambda<Unit> implements Function1<EvaluationException, Unit> {
    public final ResultCallback<?, PaymentError> completion;

    public AppsError(ResultCallback<?, PaymentError> completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public Unit invoke(EvaluationException error) {
        this.completion.onError(PaymentError.FACTORY.create(error));
        return Unit.INSTANCE;
    }
}
