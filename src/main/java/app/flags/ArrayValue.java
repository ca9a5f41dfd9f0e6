/*
 * Wraps a list of strings as an array-typed Variable and turns it into a JSON array of string
 * items when serialized.
 */
package app.flags;

import app.json.JsonArray2;
import app.json.JsonItem;
import app.json.StringValue;

import java.util.ArrayList;
import java.util.List;

public class ArrayValue extends Variable {
   public final List<String> values;

   public ArrayValue(List<String> value) {
      super(VariableType.Array);
      this.values = value;
   }

   @Override
   public JsonItem toJson() {
      Iterable items = this.values;
      ArrayList<JsonItem> list = new ArrayList<>();
      // Each element becomes its own StringValue, in list order, so an empty list gives an empty
      // JSON array.
      for (String item : (Iterable<String>) items) {
         list.add(new StringValue(item));
      }

      return new JsonArray2(list);
   }
}
