/*
 * Lists the period units, each printing as its lowercase string through toString.
 */
package app.payment.flow2;

public enum Period {
    day("day"),
    month("month"),
    week("week");

    public final String value;

    Period(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
