/*
 * Bundles the registered flag names, the source of exposed flag logs, the log sink and the
 * serializer used when flag logs are reported.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.FlagSet;
import app.json.SerializerHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public class FlagsContext {
   public final FlagSet<String> registeredFlags;
   public final ConfigurationSource exposedFlagLogs;
   public final LogSink metricaEnvironment;
   public final SerializerHolder serializer;

   public FlagsContext(FlagSet<String> registeredFlags, ConfigurationSource exposedFlagLogs, LogSink metricaEnvironment, SerializerHolder serializer) {
      this.registeredFlags = registeredFlags;
      this.exposedFlagLogs = exposedFlagLogs;
      this.metricaEnvironment = metricaEnvironment;
      this.serializer = serializer;
   }

   public final void sendFlagLogs(Map<String, FlagSet<String>> mergedFlagLogs) {
      SerializerHolder serializer = this.serializer;
      LinkedHashMap<String, String> serializedLogs = new LinkedHashMap<>();
      // FlagLogWriter fills serializedLogs with one string entry per key, built from that key's
      // set of values using the serializer, in insertion order.
      CoroutineUtils.forEachEntry(mergedFlagLogs, new FlagLogWriter(serializer, serializedLogs));
      // The whole map goes to the sink in a single call, even when it is empty.
      this.metricaEnvironment.sendLogs(serializedLogs);
   }
}
