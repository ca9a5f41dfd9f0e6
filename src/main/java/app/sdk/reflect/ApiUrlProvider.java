/*
 * Supplies the base URL of the card-processing API as a no-argument Kotlin function. A local
 * backend URL from EnvironmentConfig takes precedence. Otherwise the host is chosen by the ordinal
 * of the configured payment environment, and for ordinal 0 also by the session's environment name.
 */
package app.sdk.reflect;

import app.payment.flow2.SessionState;

import java.net.URL;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApiUrlProvider extends Lambda implements Function0 {
    public final EnvironmentConfig config;

    public ApiUrlProvider(EnvironmentConfig environmentConfig) {
        super(0);
        this.config = environmentConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            String localUrl = EnvironmentConfig.localUrlFor("diehard/api/");
            if (localUrl != null) {
                return new URL(localUrl);
            }
            URL url;
            // Ordinals 0 to 4 are all mapped, and any other ordinal reaches the default branch and
            // throws.
            switch (this.config.environment.ordinal()) {
                case 0: {
                    // Ordinal 0 uses the mock test host only when the session's environment name
                    // equals "sandbox"; otherwise it uses the production host.
                    if (Intrinsics.areEqual(SessionState.environmentName, "sandbox")) {
                        url = new URL("https://mock-test.payments.example:8043/api/");
                    } else {
                        url = new URL("https://api.payments.example/api/");
                    }
                    break;
                }
                case 1: {
                    url = new URL("https://pci-test.payments.example/api/");
                    break;
                }
                case 2: {
                    url = new URL("https://pci-crowd-test.payments.example/api/");
                    break;
                }
                case 3: {
                    url = new URL("https://pci-test.payments.example/api/");
                    break;
                }
                case 4: {
                    url = new URL("http://127.0.0.1:8080/diehard/api/");
                    break;
                }
                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }
            return url;
        } catch (Throwable throwable) {
            // MalformedURLException is checked, so it is rethrown as is through a generic cast
            // rather than wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
