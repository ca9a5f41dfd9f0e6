/*
 * Two outcomes whose toString() gives the lowercase texts correct and incorrect.
 */
package app.payment.flow2;

public enum VerificationResult {
    correct("correct"),
    incorrect("incorrect");

    public final String value;

    VerificationResult(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
