package app.payment.flow2;

/**
 * Inclusive range of eight-digit card BINs that RangeValidator matches.
 */
public class NumericRange {
    public final int min;
    public final int max;

    public NumericRange(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
