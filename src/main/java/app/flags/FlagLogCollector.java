/*
 * Per-entry callback that gathers the log maps of registered flags into a shared list;
 * FlagsResponseHandler runs it over a map from flag name to that flag's log map.
 */
package app.flags;

import app.json.FlagSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Map;

public final class FlagLogCollector extends Lambda implements Function2 {
   public final FlagSet<String> registeredFlags;
   public final List<Map<String, String>> flagLogsList;

   public FlagLogCollector(FlagSet<String> registeredFlags, List<Map<String, String>> flagLogsList) {
      super(2);
      this.registeredFlags = registeredFlags;
      this.flagLogsList = flagLogsList;
   }

   @Override
   public Object invoke(Object flagLogs, Object flagName) {
      // The generic entry point receives the entry value first and the key second, and casts them
      // before delegating.
      this.invoke((Map) flagLogs, (String) flagName);
      return Unit.INSTANCE;
   }

   public final void invoke(Map flagLogs, String flagName) {
      // Flags outside the registered set are dropped here, so their logs never reach the merge and
      // send steps that follow.
      if (this.registeredFlags.values.contains(flagName)) {
         this.flagLogsList.add(flagLogs);
      }

   }
}
