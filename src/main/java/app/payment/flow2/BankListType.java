package app.payment.flow2;

/**
 * Which SBP bank list a bank was chosen from, under the name the analytics report it by.
 */
public enum BankListType {
    UNKNOWN("unknown"),
    INSTALLED("installed"),
    OTHER("other");

    public final String analyticsName;

    BankListType(String analyticsName) {
        this.analyticsName = analyticsName;
    }
}
