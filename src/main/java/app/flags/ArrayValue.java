package app.flags;

import app.json.JsonArray;
import app.json.JsonItem;
import app.json.StringValue;

import java.util.ArrayList;
import java.util.List;

public class ArrayValue extends Variable {
   public final List<String> items;

   public ArrayValue(List<String> value) {
      super(VariableType.Array);
      this.items = value;
   }

   /**
    * Keeps list order. Example: [a, b] becomes ["a","b"], and an empty list gives [].
    */
   @Override
   public JsonItem toJson() {
      Iterable items = this.items;
      ArrayList<JsonItem> list = new ArrayList<>();
      for (String item : (Iterable<String>) items) {
         list.add(new StringValue(item));
      }

      return new JsonArray(list);
   }
}
