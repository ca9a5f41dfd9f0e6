package app.payment.flow2;

/**
 * Reply to unbinding a card; it carries nothing the callers read.
 */
public class UnbindCardResponse {
}
