/*
 * Converts the internal PaymentParams into the public PaymentRequest model. Each optional part
 * becomes null when it is missing: the provider is matched by enum name, the merchant's legal
 * address is copied field by field, and the reference is parsed as a Uri.
 */
package app.payment.flow2;

import android.net.Uri;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import payment.model.PaymentRequest;
import payment.model.Receipt;

/**
 * The payment settings as the session hands them out (getResult): the merchant's legal address
 * becomes the shipping address, and the reference the page URI.
 */
public final class SecondaryReadyMapper extends Lambda<PaymentRequest> implements Function1<PaymentParams, PaymentRequest> {
    public static final SecondaryReadyMapper INSTANCE = new SecondaryReadyMapper();

    public SecondaryReadyMapper() {
        super(1);
    }

    @Override
    public PaymentRequest invoke(PaymentParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Matching by name() requires each internal provider constant to exist in
        // payment.model.PaymentProvider; an unmatched name makes valueOf throw
        // IllegalArgumentException.
        payment.model.PaymentProvider provider = params.provider == null ? null : payment.model.PaymentProvider.valueOf(params.provider.name());
        Address legal = params.merchant == null ? null : params.merchant.legalAddress;
        payment.model.Address address = legal == null ? null : new payment.model.Address(legal.country, legal.city, legal.street, legal.home, legal.zip);
        Uri uri = params.reference == null ? null : Uri.parse(params.reference);
        // A Receipt is created only when a merchant is present, and it is created empty. Total,
        // currency, environment and description pass through unchanged.
        return new PaymentRequest(params.total, params.currency, uri, provider, params.environment, params.merchant == null ? null : new Receipt(), address, params.description);
    }
}
