package app.events;

/**
 * The user pressed the action (pay / bind) button of a payment screen.
 */
public final class ActionButtonClicked extends PaymentEvent {
    public static final ActionButtonClicked INSTANCE = new ActionButtonClicked();

    private ActionButtonClicked() {
    }

    @Override
    public String toString() {
        return "ActionButtonClicked";
    }
}
