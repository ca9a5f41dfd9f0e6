/*
 * Decorator that returns a PaymentResult whose account list holds the original accounts followed
 * by the accounts given at construction; the result is copied through its builder, and the Promise
 * is already resolved when returned.
 */
package app.payment.flow2;

import androidx.annotation.NonNull;
import app.bradenix.coroutines.CoroutineUtils;
import app.json.Flows;
import app.json.Promise;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class MethodsAppender implements PaymentMethodDecorator {

    public final List<PaymentAccount> methods;

    public MethodsAppender(@NonNull List<PaymentAccount> methodsToAdd) {
        Intrinsics.checkNotNullParameter(methodsToAdd, "methodsToAdd");
        this.methods = methodsToAdd;
    }

    @Override
    @NonNull
    public Promise<PaymentResult> decorate(@NonNull PaymentResult methods) {
        Intrinsics.checkNotNullParameter(methods, "methods");

        // A fresh ArrayList receives methods.accounts first and this.methods second, so appended
        // entries come last and the incoming list is not the one returned.
        final List<PaymentAccount> res =
                CoroutineUtils.addAll(CoroutineUtils.addAll(new ArrayList<PaymentAccount>(), methods.accounts), this.methods);
        final PaymentResultBuilder builder = methods.toBuilder();
        builder.setAccounts(res);

        // Nothing waits on I/O; the built result is wrapped by Flows.resolve.
        return Flows.resolve(builder.build());
    }

}
