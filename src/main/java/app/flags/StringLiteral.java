/*
 * Variable wrapping a StringValueHolder, serialized as a JSON string of the held text.
 */
package app.flags;

import app.json.JsonItem;
import app.json.StringValue;

public class StringLiteral extends Variable {
   public final StringValueHolder value;

   public StringLiteral(StringValueHolder value) {
      super(VariableType.Version);
      this.value = value;
   }

   @Override
   public JsonItem toJson() {
      return new StringValue(this.value.value);
   }
}
