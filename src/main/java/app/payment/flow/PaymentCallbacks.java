package app.payment.flow;

import android.net.Uri;
import app.payment.model.PaymentAction;
import payment.model.PaymentError;
import payment.model.WebViewCallbacks;
import app.sdk.reflect.ResultCallback;
import q.Unit;
import q.e0.b.Function0;
import q.e0.c.Intrinsics;

/**
 * Maps web-view events onto the completion. Only redirect and success produce results; cancel runs
 * the CVN callback instead.
 */
public final class PaymentCallbacks implements WebViewCallbacks {
    public final ResultCallback<PaymentAction, PaymentError> completion;
    public final Function0<Unit> cvnCallback;

    public PaymentCallbacks(ResultCallback<PaymentAction, PaymentError> completion, Function0<Unit> cvnCallback) {
        Intrinsics.f(completion, "completion");
        Intrinsics.f(cvnCallback, "cvnCallback");
        this.completion = completion;
        this.cvnCallback = cvnCallback;
    }

    @Override
    public void onCancel() {
        this.cvnCallback.invoke();
    }

    /**
     * Failure is ignored, so the completion receives no call from this event.
     */
    @Override
    public void onFailure() {
    }

    @Override
    public void onRedirect(Uri url) {
        Intrinsics.f(url, "url");
        // The URI is passed on in its string form.
        this.completion.onSuccess(new PaymentAction.ShowThreeDsAction(url.toString()));
    }

    @Override
    public void onSuccess() {
        this.completion.onSuccess(PaymentAction.EmptyAction.INSTANCE);
    }
}
