package app.payment.sheet.flow;

import android.content.Context;

import java.util.Currency;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import payment.model.PaymentRequest;

/**
 * The short description of a payment that the sheet shows beside a failure on the pay button: its
 * total with the currency's symbol.
 */
public final class Descriptions {

    private Descriptions() {
    }

    public static final class Builder {

        private Builder() {
        }

        /**
         * The total and the currency's symbol for the context's locale ("100.00 RUB" style); an
         * unknown currency code is shown as it is, and a request without a total gives null.
         */
        public static String build(Context context, PaymentRequest request) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(request, "request");
            if (request.total == null) {
                return null;
            }
            String currency = request.currency;
            if (currency == null) {
                return request.total;
            }
            Locale locale = context.getResources().getConfiguration().getLocales().get(0);
            String symbol;
            try {
                symbol = Currency.getInstance(currency).getSymbol(locale);
            } catch (IllegalArgumentException e) {
                symbol = currency;
            }
            return request.total + " " + symbol;
        }
    }
}
