/*
 * Turns each received URI into a success carrying ShowSbpAction for one completion. The Uri object
 * itself is passed on, unlike PaymentCallbacks, which converts redirects to strings.
 */
package app.payment.flow;

import android.net.Uri;
import payment.model.PaymentAction;
import payment.model.PaymentError;
import payment.model.UriCallback;
import app.sdk.reflect.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class UriCallbacks implements UriCallback {
    public final ResultCallback<PaymentAction, PaymentError> completion;

    public UriCallbacks(ResultCallback<PaymentAction, PaymentError> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        this.completion = completion;
    }

    @Override
    public void onUriReceived(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.completion.onSuccess(new PaymentAction.ShowSbpAction(uri));
    }
}
