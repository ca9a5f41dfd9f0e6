/*
 * Outcomes a payment fetch resolves to; SbpRedirectHandler resolves only SUCCESS.
 */
package app.payment.flow2;

public enum PaymentStatus2 {
    SUCCESS,
    WAIT_FOR_PROCESSING
}
