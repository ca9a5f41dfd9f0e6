/*
 * Wraps a Google Pay PaymentsClient for one payment request and holds the constants used by the
 * availability check. The nested holder builds a PaymentsClient from a plain Context for
 * AvailabilityCheckPromise. The outer class builds one from an Activity so that requestPayment can
 * start the Google Pay sheet there. Both choose the wallet environment from
 * EnvironmentConfig.isTestEnvironment, and GooglePayWrapper.onActivityResult reads and clears
 * pendingCallback when the sheet returns.
 */
package app.pay.googlepay.wrapper;

import android.app.Activity;
import android.content.Context;

import app.json.EvaluationException;
import app.sdk.reflect.EnvironmentConfig;
import app.sdk.reflect.ResultCallback;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import payment.model.CardNetworks;
import payment.model.PaymentCredential;

public final class GooglePayClient {
    /**
     * Values passed one by one to IsReadyToPayRequest.Builder.addAllowedPaymentMethod in
     * AvailabilityCheckPromise; the static block fills it with 1 then 2.
     */
    public static final ArrayList<Integer> allowedCodes;
    /**
     * Play services status codes for which AvailabilityCheckPromise answers false without asking
     * the PaymentsClient; it holds 1, 3 and 9.
     */
    public static final ArrayList<Integer> blockedCodes;
    /**
     * Read-only list written into allowedCardNetworks of the card request JSON that requestPayment
     * builds.
     */
    public static final List<String> SUPPORTED_CARD_NETWORKS = CollectionsKt.listOf(new String[]{"VISA", "MASTERCARD"});
    public final Activity activity;
    public final CardNetworks allowedCardNetworks;
    public final PaymentCredential dataSource;
    /**
     * Passed to AutoResolveHelper.resolveTask as the request code; GooglePayWrapper fills it with
     * its launcher's request code.
     */
    public final int environment;
    /**
     * Receives the token or the error when GooglePayWrapper handles the activity result; that
     * handler sets it back to null after each outcome so it fires at most once.
     */
    public ResultCallback<String, EvaluationException> pendingCallback;
    public final PaymentsClient paymentsClient;

    /**
     * Builds a PaymentsClient from any Context, without the Activity that requestPayment needs,
     * and keeps both for AvailabilityCheckPromise.
     */
    public static final class GooglePayClientHolder {
        public final Context context;
        public final PaymentsClient paymentsClient;

        public GooglePayClientHolder(Context context, EnvironmentConfig environmentConfig) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(environmentConfig, "config");
            Wallet.WalletOptions.Builder optionsBuilder = new Wallet.WalletOptions.Builder();
            // 3 selects the test environment, 1 production
            optionsBuilder.setEnvironment(environmentConfig.isTestEnvironment() ? 3 : 1);
            Wallet.WalletOptions options = optionsBuilder.build();
            PaymentsClient client = Wallet.getPaymentsClient(context, options);
            Intrinsics.checkNotNullExpressionValue(client, "getPaymentsClient(\n     …   .build()\n            )");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(client, "paymentClient");
            this.context = context;
            this.paymentsClient = client;
        }
    }

    static {
        Integer[] integers = new Integer[2];
        Integer integer = integers[0] = 1;
        integers[1] = 2;
        allowedCodes = CollectionsKt.arrayListOf(integers);
        integers = new Integer[3];
        integers[0] = 1000;
        integers[1] = 5;
        integers[2] = 4;
        CollectionsKt.arrayListOf(integers);
        integers = new Integer[3];
        integers[0] = integer;
        integers[1] = 3;
        integers[2] = 9;
        blockedCodes = CollectionsKt.arrayListOf(integers);
    }

    /**
     * Stores the request data and creates the PaymentsClient from activity, which is also the
     * activity that resolveTask later uses for the sheet. paymentCredential is not null-checked
     * here.
     */
    public GooglePayClient(Activity activity, PaymentCredential paymentCredential, EnvironmentConfig environmentConfig, int environment, CardNetworks cardNetworks) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(environmentConfig, "config");
        Intrinsics.checkNotNullParameter(cardNetworks, "gpayAllowedCardNetworks");
        this.activity = activity;
        this.dataSource = paymentCredential;
        this.environment = environment;
        this.allowedCardNetworks = cardNetworks;
        Wallet.WalletOptions.Builder optionsBuilder = new Wallet.WalletOptions.Builder();
        optionsBuilder.setEnvironment(environmentConfig.isTestEnvironment() ? 3 : 1);
        Wallet.WalletOptions options = optionsBuilder.build();
        this.paymentsClient = Wallet.getPaymentsClient(activity, options);
        Intrinsics.checkNotNullExpressionValue(this.paymentsClient, "paymentClient");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(this.paymentsClient, "paymentClient");
    }
    /**
     * Opens the Google Pay sheet for the order; its outcome comes back through the activity's
     * onActivityResult under the launcher's request code. A JSON order is sent as it is; price
     * details become a card request for the allowed networks with the merchant's credential.
     */
    public final void requestPayment(payment.model.PriceResult orderDetails) {
        Intrinsics.checkNotNullParameter(orderDetails, "orderDetails");
        String json;
        // A JsonResult's data is used as the whole request, so none of the fields built below
        // apply to it.
        if (orderDetails instanceof payment.model.PriceResult.JsonResult) {
            json = ((payment.model.PriceResult.JsonResult) orderDetails).data;
        } else {
            // Any PriceResult other than JsonResult is cast to PriceDetails; another subtype
            // throws ClassCastException here.
            payment.model.PriceResult.PriceDetails price = (payment.model.PriceResult.PriceDetails) orderDetails;
            try {
                org.json.JSONObject tokenization = new org.json.JSONObject();
                org.json.JSONObject tokenizationParameters = new org.json.JSONObject();
                // The credential picks the tokenization. A gateway credential sends its gateway
                // and merchant ids, and a direct credential sends its public key with protocol
                // ECv2. Any other value, including null, leaves an object with parameters only and
                // no type.
                if (this.dataSource instanceof PaymentCredential.GatewayCredential) {
                    PaymentCredential.GatewayCredential gateway = (PaymentCredential.GatewayCredential) this.dataSource;
                    tokenization.put("type", "PAYMENT_GATEWAY");
                    tokenizationParameters.put("gateway", gateway.gatewayId);
                    tokenizationParameters.put("gatewayMerchantId", gateway.gatewayMerchantId);
                } else if (this.dataSource instanceof PaymentCredential.DirectCredential) {
                    tokenization.put("type", "DIRECT");
                    tokenizationParameters.put("protocolVersion", "ECv2");
                    tokenizationParameters.put("publicKey", ((PaymentCredential.DirectCredential) this.dataSource).publicKey);
                }
                tokenization.put("parameters", tokenizationParameters);
                org.json.JSONObject cardParameters = new org.json.JSONObject();
                cardParameters.put("allowedAuthMethods", new org.json.JSONArray(CollectionsKt.listOf(new String[]{"PAN_ONLY", "CRYPTOGRAM_3DS"})));
                cardParameters.put("allowedCardNetworks", new org.json.JSONArray(SUPPORTED_CARD_NETWORKS));
                org.json.JSONObject card = new org.json.JSONObject();
                card.put("type", "CARD");
                card.put("parameters", cardParameters);
                card.put("tokenizationSpecification", tokenization);
                org.json.JSONObject transaction = new org.json.JSONObject();
                transaction.put("currencyCode", price.currency);
                // The status falls back on the amount: with priceStatus null and an amount present
                // it is FINAL; with both null it is NOT_CURRENTLY_KNOWN and totalPrice is left
                // out.
                transaction.put("totalPriceStatus", price.priceStatus != null ? price.priceStatus : (price.amount != null ? "FINAL" : "NOT_CURRENTLY_KNOWN"));
                if (price.amount != null) {
                    transaction.put("totalPrice", price.amount.toPlainString());
                }
                if (price.label != null) {
                    transaction.put("totalPriceLabel", price.label);
                }
                org.json.JSONObject request = new org.json.JSONObject();
                request.put("apiVersion", 2);
                request.put("apiVersionMinor", 0);
                request.put("allowedPaymentMethods", new org.json.JSONArray().put(card));
                request.put("transactionInfo", transaction);
                json = request.toString();
            } catch (org.json.JSONException e) {
                // JSON building errors become an unchecked IllegalStateException thrown to the
                // caller instead of a failed payment callback.
                throw new IllegalStateException(e);
            }
        }
        // Nothing is returned here; completion arrives only through
        // GooglePayWrapper.onActivityResult, which acts only while this client is still set on the
        // wrapper.
        com.google.android.gms.wallet.AutoResolveHelper.resolveTask(this.paymentsClient.loadPaymentData(com.google.android.gms.wallet.PaymentDataRequest.fromJson(json)), this.activity, this.environment);
    }
}
