/*
 * Holds the payer id that GooglePayBinder sends with bind requests, and a payer name.
 */
package app.payment.flow2;

public class PayerInfo {
    public final String payerId;
    public final String payerName;

    public PayerInfo(String payerId2, String ignoredValue, String payerName2) {
        this.payerId = payerId2;
        this.payerName = payerName2;
    }
}
