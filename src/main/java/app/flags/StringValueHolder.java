/*
 * Immutable wrapper around a single string value.
 */
package app.flags;

public class StringValueHolder {
   public final String value;

   public StringValueHolder(String value) {
      this.value = value;
   }
}
