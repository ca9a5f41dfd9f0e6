package app.payment.flow2;

/**
 * Process-wide state of the payment session: the id of the purchase in progress, and the name of
 * the backend environment, which decides the diehard host for the production environment.
 */
public final class SessionState {
    public static volatile String sessionId;
    public static volatile String environmentName;

    private SessionState() {
    }
}
