package app.payment.flow2;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import payment.model.PaymentSource;

/**
 * The payment sources as the session hands them out: a list the caller cannot change.
 */
public final class MethodsReadyMapper extends Lambda<List<PaymentSource>> implements Function1<List<PaymentSource>, List<PaymentSource>> {
    public static final MethodsReadyMapper INSTANCE = new MethodsReadyMapper();

    public MethodsReadyMapper() {
        super(1);
    }

    @Override
    public List<PaymentSource> invoke(List<PaymentSource> sources) {
        Intrinsics.checkNotNullParameter(sources, "sources");
        return Collections.unmodifiableList(sources);
    }
}
