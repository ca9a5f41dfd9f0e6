/*
 * Keeps the payer given at construction. The backend API and the payer mapped through toPayerInfo
 * are only null-checked, so a null mapping result makes construction fail.
 */
package app.payment.flow;

import app.payment.flow2.MobileBackendApi;
import app.payment.mapping.PaymentMappersKt;
import payment.model.Payer;
import kotlin.jvm.internal.Intrinsics;

public final class PayerHolder {

    public final Payer payer;

    public PayerHolder(Payer payer, MobileBackendApi mobileBackendApi) {
        Intrinsics.checkNotNullParameter(payer, "payer");
        Intrinsics.checkNotNullParameter(mobileBackendApi, "mobileBackendApi");
        this.payer = payer;
        Intrinsics.checkNotNullParameter(PaymentMappersKt.toPayerInfo(payer), "payer");
        Intrinsics.checkNotNullParameter(mobileBackendApi, "mobileBackendAPI");
    }
}
