/*
 * Per-entry callback that copies string map entries into a JSON object as string members.
 */
package app.flags;

import app.json.JsonObject2;
import app.json.StringValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MapEntryPutter extends Lambda implements Function2 {
   public final JsonObject2 jsonObject;

   public MapEntryPutter(JsonObject2 jsonObject) {
      super(2);
      this.jsonObject = jsonObject;
   }

   @Override
   public Object invoke(Object value, Object key) {
      this.invoke((String) value, (String) key);
      return Unit.INSTANCE;
   }

   public final void invoke(String value, String key) {
      // The caller passes the entry value first and the key second; each value is wrapped as a
      // StringValue, so text that looks numeric stays a JSON string.
      this.jsonObject.put(key, new StringValue(value));
   }
}
