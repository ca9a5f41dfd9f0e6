/*
 * Adapts web-view events into payment.model actions for one completion callback. A redirect
 * becomes a ShowThreeDsAction holding the URI as a string, and success becomes the shared
 * EmptyAction. Cancel runs the CVN callback instead of notifying the completion.
 */
package app.payment.flow;

import android.net.Uri;
import payment.model.PaymentAction;
import payment.model.PaymentError;
import payment.model.WebViewCallbacks;
import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCallbacks implements WebViewCallbacks {
    public final ResultCallback<PaymentAction, PaymentError> completion;
    /**
     * Runs on cancel. PaymentProcessor supplies either a task that hands the payment API to the
     * caller's CVN provider or a no-op.
     */
    public final Function0<Unit> cvnCallback;

    public PaymentCallbacks(ResultCallback<PaymentAction, PaymentError> completion, Function0<Unit> cvnCallback) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        Intrinsics.checkNotNullParameter(cvnCallback, "cvnCallback");
        this.completion = completion;
        this.cvnCallback = cvnCallback;
    }

    @Override
    public void onCancel() {
        this.cvnCallback.invoke();
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onRedirect(Uri url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Uri.toString gives the full URI text, and that text is what ShowThreeDsAction stores.
        this.completion.onSuccess(new PaymentAction.ShowThreeDsAction(url.toString()));
    }

    @Override
    public void onSuccess() {
        this.completion.onSuccess(PaymentAction.EmptyAction.instance);
    }
}
