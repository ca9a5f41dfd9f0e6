/*
 * Function object that, given a PaymethodInfo, calls AccountsUpdater.supplyGooglePay with the
 * flow, request and listener captured at construction and returns that call's Promise of a
 * CardBinding.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingInfoHandler extends Lambda<Promise<CardBinding>> implements Function1<PaymethodInfo, Promise<CardBinding>> {
    public final AccountsUpdater flow;
    public final PaymentValues bindingRequest;
    public final PaymentListener listener;

    @Override
    public Promise<CardBinding> invoke(PaymethodInfo bindingInfo) {
        Intrinsics.checkNotNullParameter(bindingInfo, "bindingInfo");

        // Only paymethodId is taken from bindingInfo, and the third argument is passed as null.
        return AccountsUpdater.supplyGooglePay(flow, bindingRequest, null, bindingInfo.paymethodId, listener);
    }

    public BindingInfoHandler(AccountsUpdater flow, PaymentValues bindingRequest, PaymentListener listener) {
        super(1);
        this.flow = flow;
        this.bindingRequest = bindingRequest;
        this.listener = listener;
    }
}
