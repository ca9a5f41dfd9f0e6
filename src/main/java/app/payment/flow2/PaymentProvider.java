/*
 * Payment providers, each with a wire value that toString returns.
 */
package app.payment.flow2;

public enum PaymentProvider {
  kassa("kassa"), tinkoff("tinkoff");

  public final String value;

  private PaymentProvider(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return this.value;
  }
}
