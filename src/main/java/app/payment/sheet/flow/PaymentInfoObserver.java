package app.payment.sheet.flow;

import android.content.Context;

import app.payment.PaymentApi;
import payment.model.PaymentRequest;

import l.q.Observer;

import q.e0.c.Intrinsics;

public final class PaymentInfoObserver implements Observer {
    public final PaymentFlowFragment flow;

    public PaymentInfoObserver(PaymentFlowFragment paymentFlowFragment) {
        this.flow = paymentFlowFragment;
    }

    @Override // l.q.Observer
    public final void a(Object obj) {
        PaymentFlowFragment fragment = this.flow;
        PaymentApi.PaymentSession it = (PaymentApi.PaymentSession) obj;
        int stateKey = PaymentFlowFragment.stateKey;
        Intrinsics.f(fragment, "this$0");
        Intrinsics.e(it, "it");
        PaymentRequest result = it.getResult();
        Context context = fragment.x0();
        Intrinsics.e(context, "requireContext()");
        // The description is stored before startSession, so the failure message shown later by
        // PaymentButtonStateObserver can include it.
        fragment.description = Descriptions.Builder.build(context, result);
        PaymentFlowFragment.Callbacks callbacks = fragment.callbacks;
        // callbacks must be set before this observer fires. If the field is null, this ends in a
        // thrown exception instead of a skip.
        if (callbacks != null) {
            callbacks.startSession(it);
        } else {
            Intrinsics.m("callbacks");
            throw null;
        }
    }
}
