/*
 * Map-typed Variable holding string pairs, serialized as a JSON object with one string member per
 * entry.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.JsonItem;
import app.json.JsonObject2;

import java.util.Map;

public class MapValue extends Variable {
   public final Map<String, String> value;

   @Override
   public JsonItem toJson() {
      // Starts from a new empty object, so an empty map serializes to an empty object.
      JsonObject2 result = new JsonObject2(null, 1);
      CoroutineUtils.forEachEntry(this.value, new MapEntryPutter(result));
      return result;
   }

   public MapValue(Map<String, String> value) {
      super(VariableType.Map);
      this.value = value;
   }
}
