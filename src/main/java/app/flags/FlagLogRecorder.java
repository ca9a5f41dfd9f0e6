/*
 * Per-entry callback that, for each flag of one configuration, stores that configuration's logs
 * under the flag's name in a shared map owned by the caller.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.JsonItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class FlagLogRecorder extends Lambda implements Function2 {
   public final Map<String, Map<String, String>> logsByFlagName;
   public final ExposureEvent config;

   public FlagLogRecorder(Map<String, Map<String, String>> logsByFlagName, ExposureEvent config) {
      super(2);
      this.logsByFlagName = logsByFlagName;
      this.config = config;
   }

   @Override
   public Object invoke(Object flagValue, Object flagName) {
      this.invoke((JsonItem) flagValue, (String) flagName);
      return Unit.INSTANCE;
   }

   public final void invoke(JsonItem flagValue, String flagName) {
      // Every flag listed in the same configuration is given that configuration's logs map, so one
      // configuration with three flags produces three entries sharing the same logs.
      CoroutineUtils.putEntry(this.logsByFlagName, flagName, this.config.logs);
   }
}
