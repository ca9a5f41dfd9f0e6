/*
 * Maps a PaymentSessionState to its PaymentParams by handing it to PaymentResponseMapper.INSTANCE,
 * so both give the same settings.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The payment settings part of the init reply, read as PaymentResponseMapper reads it.
 */
public final class SecondaryMethodsMapper extends Lambda<PaymentParams> implements Function1<PaymentSessionState, PaymentParams> {
    public static final SecondaryMethodsMapper INSTANCE = new SecondaryMethodsMapper();

    public SecondaryMethodsMapper() {
        super(1);
    }

    @Override
    public PaymentParams invoke(PaymentSessionState response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The cast assumes PaymentResponseMapper returns PaymentParams for this input; any other
        // type throws ClassCastException here.
        return (PaymentParams) PaymentResponseMapper.INSTANCE.invoke(response);
    }
}
