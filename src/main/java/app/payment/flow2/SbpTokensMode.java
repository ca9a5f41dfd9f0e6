/*
 * Two modes whose toString() gives the labels sbpTokensEnabled and sbpTokensDisabled instead of
 * the constant names.
 */
package app.payment.flow2;

public enum SbpTokensMode {
    enabled("sbpTokensEnabled"),
    disabled("sbpTokensDisabled");

    public final String label;

    SbpTokensMode(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
