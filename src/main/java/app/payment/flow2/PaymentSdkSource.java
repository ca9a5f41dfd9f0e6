/*
 * Two source constants whose toString() gives the labels sdk_dialog and core rather than the
 * constant names.
 */
package app.payment.flow2;

public enum PaymentSdkSource {
    SDK_DIALOG("sdk_dialog"),
    CORE("core");

    public final String label;

    PaymentSdkSource(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
