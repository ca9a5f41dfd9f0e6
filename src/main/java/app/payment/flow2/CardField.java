/*
 * Card form fields, each carrying its lowercase wire name, which toString returns.
 */
package app.payment.flow2;

public enum CardField {
  CARD_NUMBER("card_number"), EXPIRATION_DATE("expiration_date"), CVN("cvn"), EMAIL("email");

  public final String value;

  private CardField(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return this.value;
  }
}
