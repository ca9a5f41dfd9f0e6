/*
 * Sources a payment error can be attributed to, stored as PaymentError's trigger.
 */
package app.payment.flow2;

public enum ErrorTrigger {
    internal_sdk,
    mobile_backend,
    diehard,
    nspk,
    passport,
}
