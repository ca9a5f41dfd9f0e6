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

/**
 * Per-request state: a payments client bound to the launching Activity, plus the callback that
 * onActivityResult settles.
 */
public final class GooglePayClient {
    public static final ArrayList<Integer> allowedCodes;
    public static final ArrayList<Integer> blockedCodes;
    public static final List<String> SUPPORTED_CARD_NETWORKS = CollectionsKt.listOf(new String[]{"VISA", "MASTERCARD"});
    public final Activity activity;
    public final CardNetworks allowedCardNetworks;
    public final PaymentCredential dataSource;
    public final int environment;
    /**
     * onActivityResult invokes this at most once per result and then sets it to null.
     */
    public ResultCallback<String, EvaluationException> pendingCallback;
    public final PaymentsClient paymentsClient;

    /**
     * Context-bound payments client used for availability checks, independent of any Activity or
     * pending request.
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
        // allowedCodes ends up as [1, 2] and blockedCodes as [1, 3, 9], with the boxed 1 shared
        // between the two arrays.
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
     * Builds its own payments client from the Activity, using the same test-or-production choice
     * as GooglePayClientHolder. The environment argument receives the launcher's request code from
     * requestPayment.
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
}
