/*
 * Flag whose reads, parsing and serialization are all delegated to functions supplied at
 * construction, instead of going through the global reader.
 */
package app.flags;

import app.json.JsonItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ObjectFlag extends Flag<Object> {
   public final Object original;
   public final Function0<Object> getValue;
   public final Function0<Object> getValueWithoutLogging;
   public final Function1<Object, JsonItem> serialize;
   public final Function1<JsonItem, Object> parse;

   public ObjectFlag(String name, Object defaultValue, Object original, Function0<? extends Object> getValue,
         Function0<? extends Object> getValueWithoutLogging, Function1<? super JsonItem, ? extends Object> parse,
         Function1<Object, ? extends JsonItem> serialize) {
      super(name, defaultValue);
      this.original = original;
      // The casts narrow the wildcard function types so that the functions can be stored and
      // invoked with plain Object and JsonItem arguments.
      this.getValue = (Function0<Object>) getValue;
      this.getValueWithoutLogging = (Function0<Object>) getValueWithoutLogging;
      this.parse = (Function1<JsonItem, Object>) parse;
      this.serialize = (Function1<Object, JsonItem>) serialize;
   }

   @Override
   public Object get() {
      return this.getValue.invoke();
   }

   @Override
   public Object getWithoutLogging() {
      return this.getValueWithoutLogging.invoke();
   }

   @Override
   public Object fromJson(JsonItem json) {
      return this.parse.invoke(json);
   }

   @Override
   public JsonItem toJson(Object value) {
      return this.serialize.invoke(value);
   }
}
