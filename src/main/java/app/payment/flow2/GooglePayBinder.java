/*
 * Binds a Google Pay token for a payer, merchant and service. fetchPaymentMethod builds a request
 * from the stored payer id, merchant service token and service id, plus the given token and order
 * tag. It runs the request as a named backend call, maps the reply to a PaymethodInfo and attaches
 * an analytics event to the resulting promise.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.Promise;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public class GooglePayBinder implements PaymentMethodRepository {
    public final DiehardBackendApi diehardBackendApi;
    public final PayerInfo payer;
    public final MerchantInfo merchant;
    public final int serviceId;

    public GooglePayBinder(PayerInfo payer2, MerchantInfo merchant2, DiehardBackendApi diehardBackendAPI, int serviceId2) {
        Intrinsics.checkNotNullParameter(payer2, "payer");
        Intrinsics.checkNotNullParameter(merchant2, "merchant");
        Intrinsics.checkNotNullParameter(diehardBackendAPI, "diehardBackendAPI");
        this.payer = payer2;
        this.merchant = merchant2;
        this.diehardBackendApi = diehardBackendAPI;
        this.serviceId = serviceId2;
    }

    @Override
    @NotNull
    public Promise<PaymethodInfo> fetchPaymentMethod(@NotNull String googlePayToken, @NotNull String orderTag) {
        Intrinsics.checkNotNullParameter(googlePayToken, "googlePayToken");
        Intrinsics.checkNotNullParameter(orderTag, "orderTag");
        BindGooglePayTokenRequest request = new BindGooglePayTokenRequest(this.payer.payerId, this.merchant.serviceToken, orderTag, googlePayToken, this.serviceId);
        AnalyticsEvents.EventBuilder factory = AnalyticsEvents.builder;
        // The event is created before the call runs and is handed the same promise that is
        // returned.
        app.analytics.AnalyticsEvent event = AnalyticsEvents.EventBuilder.createEventDefault(factory, "bind_google_pay", null, 2);
        // The call runs under the name bind_google_pay_token, separate from the analytics event
        // name bind_google_pay.
        Promise result = CoroutineUtils.executeNamed("bind_google_pay_token", new BindGooglePayTokenCall(this.diehardBackendApi, request)).map(BindResponseMapper.INSTANCE);
        event.track(result);
        return result;
    }
}
