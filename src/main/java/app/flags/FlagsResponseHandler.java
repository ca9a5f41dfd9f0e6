/*
 * Handles a loaded ExposureLogs response: stores its configurations on the owning LogStreams,
 * reloads stored flag values, reports logs, then installs the owner as the global flag reader.
 * Logs pass through a pipeline: each flag gets its configuration's logs, unregistered flags are
 * dropped, the remaining maps merge into key-to-value sets, which are serialized, prefixed with
 * "known." and sent. The merged sets also populate the exposed-log source, whose flags are then
 * sent through FlagsContext.sendFlagLogs. The response's own logs are sent last.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.FlagSet;
import app.json.SerializerHolder;
import app.json.TransformedKeyCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FlagsResponseHandler extends Lambda implements Function1 {
   public final LogStreams owner;

   public FlagsResponseHandler(LogStreams owner) {
      super(1);
      this.owner = owner;
   }

   public final void invoke(ExposureLogs flagsResponse) {
      // Configurations are stored first because both the configuration map and the log loop below
      // read them back from the owner.
      this.owner.configurations = flagsResponse.configurations;
      this.owner.flagConfigurations = ConfigurationMapBuilder.fromConfigurations(flagsResponse.configurations).flagConfigurations;

      // Reload the stored flag values
      FlagStore flagStore = this.owner.flagStore;
      // The in-memory flags are cleared and then refilled from the preferences, so after reload
      // they reflect what was stored.
      flagStore.flags.clear();
      Map storedFlags = new LinkedHashMap<>();
      CoroutineUtils.forEachEntry(flagStore.prefs.getAll(), new FlagDeserializer(flagStore, storedFlags));
      CoroutineUtils.forEachEntry(storedFlags, new FlagStoreSetter(flagStore));

      FlagsContext context = this.owner.flagsContext;
      Iterable configurations = this.owner.configurations;
      Map<String, Map<String, String>> logsByFlagNames = new LinkedHashMap<>();
      for (ExposureEvent configuration : (Iterable<ExposureEvent>) configurations) {
         CoroutineUtils.forEachEntry(configuration.flags, new FlagLogRecorder(logsByFlagNames, configuration));
      }

      // Keep only the logs of registered flags
      FlagSet<String> registeredFlags = context.registeredFlags;
      List<Map<String, String>> flagLogsArray = new ArrayList<>();
      // Only flags in the registered set contribute log maps from here on.
      CoroutineUtils.forEachEntry(logsByFlagNames, new FlagLogCollector(registeredFlags, flagLogsArray));

      Map<String, FlagSet<String>> mergedFlagLogs = new LinkedHashMap<>();
      for (Map<String, String> flagLogs : flagLogsArray) {
         // For example, flag A with logs {exp: x} and flag B with logs {exp: y} merge into exp →
         // {x, y}.
         CoroutineUtils.forEachEntry(flagLogs, new FlagValueCollector(mergedFlagLogs));
      }

      SerializerHolder serializer = context.serializer;
      Map serializedLogs = new LinkedHashMap<>();
      CoroutineUtils.forEachEntry(mergedFlagLogs, new FlagLogWriter(serializer, serializedLogs));

      // Prefix every key with "known."
      KnownKeyMapper transform = KnownKeyMapper.INSTANCE;
      LinkedHashMap<String, String> knownLogs = new LinkedHashMap<>();
      CoroutineUtils.forEachEntry(serializedLogs, new TransformedKeyCollector(knownLogs, transform));

      // The "known."-prefixed logs go out before the exposed-log source is populated and reported.
      context.metricaEnvironment.sendLogs(knownLogs);
      context.exposedFlagLogs.populate(mergedFlagLogs);
      context.sendFlagLogs(context.exposedFlagLogs.getFlags());

      context = this.owner.flagsContext;
      Map<String, String> logs = flagsResponse.logs;
      context.metricaEnvironment.sendLogs(logs);

      // Installed last, so Flag reads switch to the owner only after its configurations and flag
      // store are populated; earlier reads use the previous reader.
      FlagAccessorHolder.accessor = this.owner;
   }

   @Override
   public Object invoke(Object flagsResponse) {
      this.invoke((ExposureLogs) flagsResponse);
      return Unit.INSTANCE;
   }
}
