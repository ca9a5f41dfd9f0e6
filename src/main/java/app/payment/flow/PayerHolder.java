package app.payment.flow;

import app.payment.flow2.MobileBackendApi;
import app.payment.mapping.PaymentMappersKt;
import payment.model.Payer;
import q.e0.c.Intrinsics;

public final class PayerHolder {

    public final Payer payer;

    public PayerHolder(Payer payer, MobileBackendApi mobileBackendApi) {
        Intrinsics.f(payer, "payer");
        Intrinsics.f(mobileBackendApi, "mobileBackendApi");
        this.payer = payer;
        // The mapped payer info is computed and discarded; mobileBackendApi is not stored, only
        // the payer.
        Intrinsics.f(PaymentMappersKt.toPayerInfo(payer), "payer");
        Intrinsics.f(mobileBackendApi, "mobileBackendAPI");
    }
}
