/*
 * Per-entry callback that merges many log maps into one map from each key to the set of values
 * seen for it across all maps.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.FlagSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class FlagValueCollector extends Lambda implements Function2 {
   public final Map<String, FlagSet<String>> valuesByFlag;

   public FlagValueCollector(Map<String, FlagSet<String>> valuesByFlag) {
      super(2);
      this.valuesByFlag = valuesByFlag;
   }

   @Override
   public Object invoke(Object value, Object key) {
      this.invoke((String) value, (String) key);
      return Unit.INSTANCE;
   }

   public final void invoke(String value, String key) {
      FlagSet values = this.valuesByFlag.get(key);
      // The first occurrence of a key creates a fresh set; for example, maps {exp: a} and {exp: b}
      // merge into exp → {a, b}.
      if (values == null) {
         values = new FlagSet<>(null, 1);
      }

      values.values.add(value);
      // Writing the set back is what puts newly created sets into the map; existing sets were
      // already updated in place.
      CoroutineUtils.putEntry(this.valuesByFlag, key, values);
   }
}
