package app.sdk.reflect;

import com.eldador.R;

import payment.model.PaymentEnvironment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Per-environment settings keyed by enum ordinal: a raw key resource, a test flag and a mobile
 * base URL.
 */
public final class EnvironmentConfig {
    public final PaymentEnvironment environment;
    public final int rawResId;

    /**
     * Where the payment backend is when it runs on this machine: a base URL (for example
     * "http://localhost:8123/") under which the mobile backend, the card-processing backend and
     * the bank list are all reached. Read from the system property "payment.backend.url"; null
     * keeps each environment's own hosts.
     */
    public static volatile String localBackendUrl = System.getProperty("payment.backend.url");

    /** The URL of path under the local backend, or null when no local backend is set. */
    public static String localUrlFor(String path) {
        String base = localBackendUrl;
        if (base == null || base.isEmpty()) {
            return null;
        }
        return (base.endsWith("/") ? base : base + "/") + path;
    }

    public EnvironmentConfig(PaymentEnvironment paymentEnvironment) {
        Intrinsics.checkNotNullParameter(paymentEnvironment, "environment");
        this.environment = paymentEnvironment;
        // The debug key is the default and stays for ordinals 1 to 3.
        int bindings_key_debug = R.raw.paymentsdk_bindings_key_debug;
        switch (paymentEnvironment.ordinal()) {
            case 0:
                // Ordinal 0 alone uses the release key.
                bindings_key_debug = R.raw.paymentsdk_bindings_key_release;
                break;
            case 1:
            case 2:
            case 3:
                break;
            case 4:
                // Ordinal 4 uses its own local-debug key.
                bindings_key_debug = R.raw.paymentsdk_bindings_key_localdebug;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.rawResId = bindings_key_debug;
    }

    /**
     * Only ordinal 0 counts as non-test; every other known value is a test environment.
     */
    public final boolean isTestEnvironment() {
        switch (this.environment.ordinal()) {
            case 0:
                return false;
            case 1:
            case 2:
            case 3:
            case 4:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns a mobile base URL ending in "/", so relative paths can be appended.
     */
    public final String getBaseUrl() {
        String localUrl = localUrlFor("nspk/");
        if (localUrl != null) {
            return localUrl;
        }
        String str;
        switch (this.environment.ordinal()) {
            case 0: {
                str = "https://mobile.payments.example/v1/";
                break;
            }
            case 1: {
                str = "https://mobile-test.payments.example/v1/";
                break;
            }
            case 2: {
                str = "https://mobile-crowd-test.payments.example/v1/";
                break;
            }
            case 3: {
                str = "https://mobile-test-alt.payments.example/v1/";
                break;
            }
            case 4: {
                // Ordinal 4 uses plain HTTP on the loopback address.
                str = "http://127.0.0.1:8080/nspk/";
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return str;
    }
}
