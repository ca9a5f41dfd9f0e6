/*
 * Extends the payment methods response with the session details of one payment: token, account,
 * provider, environment, total, currency, amount, merchant settings and a reference string. Each
 * of five values is also stored under alias fields, so one token backs three aliases and one
 * amount backs two.
 */
package app.payment.flow2;

import java.util.List;

public class PaymentSessionState extends PaymentMethodsResponse {
    public final String account;
    public final String environment;
    public final String reference;
    public final String token;
    public final String total;
    public final String currency;
    public final MerchantInfo settings;
    public final CardAmount amount;
    public final PaymentProvider provider;
    /**
     * The same values under the names the payment flow reads: the token is the purchase token and
     * the id of the payment, the provider is the acquirer, the amount is the card markup, the
     * settings are the merchant and the reference is the credit form URL.
     */
    public final String paymentId;
    public final String purchaseToken;
    public final String sessionId;
    public final PaymentProvider acquirer;
    public final CardAmount cardAmount;
    public final CardAmount customer;
    public final MerchantInfo merchant;
    public final String description;
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /**
     * status, the two supported flags and both method lists go to the superclass; the remaining
     * values are stored here.
     */
    public PaymentSessionState(String status, String token, String account, PaymentProvider provider, String environment, String total, String currency, MerchantInfo settings, CardAmount amount, String reference, boolean googlePaySupported, boolean applePaySupported, List<PaymentAccount> paymentMethods, List<PaymentMethod> enabledPaymentMethods) {
        super(status, googlePaySupported, applePaySupported, paymentMethods, enabledPaymentMethods);
        // The superclass constructor has already run when these checks fire. status, token,
        // environment, total, currency and both method lists must be non-null; account, provider,
        // settings, amount and reference may be null, and their aliases are then null too.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(environment, "environment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(total, "total");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currency, "currency");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethods");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(enabledPaymentMethods, "enabledPaymentMethods");
        this.token = token;
        this.account = account;
        this.provider = provider;
        this.environment = environment;
        this.total = total;
        this.currency = currency;
        this.settings = settings;
        this.amount = amount;
        this.reference = reference;
        // sessionId also holds the token, so paymentId, purchaseToken and sessionId are always
        // equal.
        this.paymentId = token;
        this.purchaseToken = token;
        this.sessionId = token;
        this.acquirer = provider;
        this.cardAmount = amount;
        // customer gets the same CardAmount object as cardAmount and amount.
        this.customer = amount;
        this.merchant = settings;
        this.description = reference;
    }
}
