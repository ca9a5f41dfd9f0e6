/*
 * Boolean-typed Variable holding a fixed value, serialized as a JSON boolean.
 */
package app.flags;

import app.json.JsonBoolean;
import app.json.JsonItem;

public class BooleanValue extends Variable {
   public final boolean value;

   public BooleanValue(boolean value) {
      super(VariableType.Boolean);
      this.value = value;
   }

   @Override
   public JsonItem toJson() {
      return new JsonBoolean(this.value);
   }
}
