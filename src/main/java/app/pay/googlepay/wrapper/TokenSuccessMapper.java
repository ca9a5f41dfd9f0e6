/*
 * Success half of the promise handler set up by GooglePayPaymentHandler: the Google Pay token
 * string from GooglePayWrapper is wrapped unchanged in an AuthToken and passed to the completion
 * callback's onSuccess.
 */
package app.pay.googlepay.wrapper;

import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import payment.model.AuthToken;
import payment.model.PaymentError;

public final class TokenSuccessMapper extends Lambda implements Function1 {
    public final ResultCallback<AuthToken, PaymentError> $callback;

    public TokenSuccessMapper(ResultCallback<AuthToken, PaymentError> callback) {
        super(1);
        this.$callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // A null token fails here before the callback is called.
        Intrinsics.checkNotNullParameter(str, "googlePayToken");
        this.$callback.onSuccess(new AuthToken(str));
        return Unit.INSTANCE;
    }
}
