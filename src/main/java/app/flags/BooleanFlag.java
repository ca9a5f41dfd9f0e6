/*
 * Boolean flag that reads its value from a JSON boolean and writes it back as one.
 */
package app.flags;

import app.json.JsonBoolean;
import app.json.JsonItem;
import app.json.JsonType;

public class BooleanFlag extends Flag {
   public BooleanFlag(String name, boolean defaultValue) {
      super(name, defaultValue);
   }

   @Override
   public Boolean fromJson(JsonItem json) {
      // Any JSON kind other than BOOLEAN yields null rather than an error, so callers must handle
      // a missing value.
      return json.kind == JsonType.BOOLEAN ? Boolean.valueOf(((JsonBoolean) json).value) : null;
   }

   @Override
   public JsonItem toJson(Object value) {
      // Unboxes the argument, so passing null throws a NullPointerException.
      return this.toJson(((Boolean) value).booleanValue());
   }

   public JsonItem toJson(boolean value) {
      return new JsonBoolean(value);
   }
}
