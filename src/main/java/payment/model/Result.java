/*
 * Models an outcome that is either a Success holding a value, which may be null, or a Failure
 * holding a non-null PaymentError. The marker constructor ignores its argument, and both
 * subclasses call it with null.
 */
package payment.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {
    public Result() {
    }

    public Result(DefaultConstructorMarker defConstructorMarker) {
    }

    public static final class Success<T> extends Result<T> {
        public final T value;

        public Success(T value) {
            super(null);
            this.value = value;
        }

    }

    public static final class Failure<T> extends Result<T> {
        public final PaymentError error;

        public Failure(PaymentError error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

    }
}
