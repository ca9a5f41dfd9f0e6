package app.json;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Puts each entry it is given into target under the key transform makes of its key; the value
 * comes first and the key second, as CoroutineUtils.forEachEntry hands them.
 */
public final class TransformedKeyCollector extends Lambda implements Function2 {
   public final Map<String, String> target;
   public final Function1<Object, ?> transform;

   public TransformedKeyCollector(Map<String, String> target, Function1<Object, ?> transform) {
      super(2);
      this.target = target;
      this.transform = transform;
   }

   @Override
   public Object invoke(Object value, Object key) {
      this.target.put((String) this.transform.invoke(key), (String) value);
      return Unit.INSTANCE;
   }
}
