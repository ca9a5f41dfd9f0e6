/*
 * Observer that receives a new payment session, builds a description from its PaymentRequest,
 * stores it on the fragment, and then starts the session through the callbacks.
 */
package app.payment.sheet.flow;

import android.content.Context;

import app.payment.PaymentApi;
import payment.model.PaymentRequest;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentInfoObserver implements Observer {
    public final PaymentFlowFragment flow;

    public PaymentInfoObserver(PaymentFlowFragment paymentFlowFragment) {
        this.flow = paymentFlowFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PaymentFlowFragment fragment = this.flow;
        PaymentApi.PaymentSession it = (PaymentApi.PaymentSession) obj;
        int stateKey = PaymentFlowFragment.stateKey;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        PaymentRequest result = it.getResult();
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The description is stored before startSession, so it is ready for
        // PaymentButtonStateObserver, which passes it to showFailure.
        fragment.description = Descriptions.Builder.build(context, result);
        PaymentFlowFragment.Callbacks callbacks = fragment.callbacks;
        if (callbacks != null) {
            callbacks.startSession(it);
        } else {
            // If callbacks is unset, the description has already been updated before this throws.
            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
            throw null;
        }
    }
}
