package payment.card.flow.ui;

/** Button title variant. */
public enum ButtonTitle {

    /** Go further. */
    ShowNext,

    /** Process bind. */
    ShowProcess
}
