/*
 * Returns the PaymentStatus it receives unchanged after a null check; any other input type fails
 * the cast with ClassCastException.
 */
package app.payment.flow2;

public final class ResponseIdentity extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ResponseIdentity INSTANCE = new ResponseIdentity();

    @Override
    public Object invoke(Object o) {
        PaymentStatus response = (PaymentStatus) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "res");
        return response;
    }

    public ResponseIdentity() {
        super(1);
    }
}
