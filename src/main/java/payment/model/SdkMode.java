/*
 * Three initialization modes, one of which skips initialization entirely.
 */
package payment.model;

public enum SdkMode {
    DO_NOT_INIT,
    PAYMENT_SDK_DIALOG,
    CORE;
}
