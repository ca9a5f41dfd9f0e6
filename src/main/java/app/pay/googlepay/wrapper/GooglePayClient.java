package app.pay.googlepay.wrapper;

import android.app.Activity;
import android.content.Context;

import app.json.EvaluationException;
import app.sdk.reflect.EnvironmentConfig;
import app.sdk.reflect.ResultCallback;
import c.g.a.d.o.p_2;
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
    public static final List<String> SUPPORTED_CARD_NETWORKS = CollectionsKt.C(new String[]{"VISA", "MASTERCARD"});
    public final Activity activity;
    public final CardNetworks allowedCardNetworks;
    public final PaymentCredential dataSource;
    public final int environment;
    /**
     * onActivityResult invokes this at most once per result and then sets it to null.
     */
    public ResultCallback<String, EvaluationException> pendingCallback;
    public final c.g.a.d.o.m_2 paymentsClient;

    /**
     * Context-bound payments client used for availability checks, independent of any Activity or
     * pending request.
     */
    public static final class GooglePayClientHolder {
        public final Context context;
        public final c.g.a.d.o.m_2 paymentsClient;

        public GooglePayClientHolder(Context context, EnvironmentConfig environmentConfig) {
            Intrinsics.f(context, "context");
            Intrinsics.f(environmentConfig, "config");
            p_2.a.a_2 optionsBuilder = new p_2.a.a_2();
            // 3 selects the test environment, 1 production
            optionsBuilder.a(environmentConfig.isTestEnvironment() ? 3 : 1);
            p_2.a options = new p_2.a(optionsBuilder, null);
            c.g.a.d.f.l.a.g<c.g.a.d.j.k.p_2> walletApi = p_2.a_4;
            c.g.a.d.o.m_2 client = new c.g.a.d.o.m_2(context, options);
            Intrinsics.e(client, "getPaymentsClient(\n     …   .build()\n            )");
            Intrinsics.f(context, "context");
            Intrinsics.f(client, "paymentClient");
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
        allowedCodes = CollectionsKt.b(integers);
        integers = new Integer[3];
        integers[0] = 1000;
        integers[1] = 5;
        integers[2] = 4;
        CollectionsKt.b(integers);
        integers = new Integer[3];
        integers[0] = integer;
        integers[1] = 3;
        integers[2] = 9;
        blockedCodes = CollectionsKt.b(integers);
    }

    /**
     * Builds its own payments client from the Activity, using the same test-or-production choice
     * as GooglePayClientHolder. The environment argument receives the launcher's request code from
     * requestPayment.
     */
    public GooglePayClient(Activity activity, PaymentCredential paymentCredential, EnvironmentConfig environmentConfig, int environment, CardNetworks cardNetworks) {
        Intrinsics.f(activity, "activity");
        Intrinsics.f(environmentConfig, "config");
        Intrinsics.f(cardNetworks, "gpayAllowedCardNetworks");
        this.activity = activity;
        this.dataSource = paymentCredential;
        this.environment = environment;
        this.allowedCardNetworks = cardNetworks;
        p_2.a.a_2 optionsBuilder = new p_2.a.a_2();
        optionsBuilder.a(environmentConfig.isTestEnvironment() ? 3 : 1);
        p_2.a options = new p_2.a(optionsBuilder, null);
        c.g.a.d.f.l.a.g<c.g.a.d.j.k.p_2> walletApi = p_2.a_4;
        this.paymentsClient = new c.g.a.d.o.m_2(activity, options);
        Intrinsics.e(this.paymentsClient, "paymentClient");
        Intrinsics.f(activity, "context");
        Intrinsics.f(this.paymentsClient, "paymentClient");
    }
}
