package payment.model;

/**
 * The payment backend the SDK talks to. Every environment but PRODUCTION is a debug one.
 */
public enum PaymentEnvironment {
    PRODUCTION,
    SANDBOX,
    TESTING,
    CUSTOM_TEST,
    CUSTOM_PRODUCTION;

    public final boolean isDebug() {
        return this != PRODUCTION;
    }
}
