/*
 * Function adapter that serializes a value with the given flag's toJson, so a flag's serializer
 * can be passed wherever a Function1 is expected.
 */
package app.flags;

import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SerializeFunction extends Lambda implements Function1 {
   public final Flag flag;

   public SerializeFunction(Flag flag) {
      super(1);
      this.flag = flag;
   }

   @Override
   public final JsonItem invoke(Object value) {
      return this.flag.toJson(value);
   }
}
