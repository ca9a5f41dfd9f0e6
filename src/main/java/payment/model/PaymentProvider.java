/*
 * Enum of two lower-case provider constants; name() returns them exactly as written.
 */
package payment.model;

public enum PaymentProvider {
    kassa,
    tinkoff;
}
