package app.flags;

import app.json.JsonItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The flags of one SDK: their values in the flag store, the configurations of the last flags
 * response and the context their exposure logs go to. FlagsResponseHandler refreshes it with each
 * response and then installs it as the reader Flag.get goes through.
 */
public class LogStreams implements FlagReader {
   public final FlagStore flagStore;
   public final FlagsContext flagsContext;
   public List<ExposureEvent> configurations = new ArrayList<>();
   /** The configuration that sets each flag, worked out from the configurations with each response. */
   public Map<String, ValueLog> flagConfigurations = new LinkedHashMap<>();

   public LogStreams(FlagStore flagStore, FlagsContext flagsContext) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flagStore, "flagStore");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flagsContext, "flagsContext");
      this.flagStore = flagStore;
      this.flagsContext = flagsContext;
   }

   /**
    * The stored value of the flag, or its default when the store holds none. A logged read adds the
    * logs of the configuration that sets the flag to the exposed logs, and sends them when they grew.
    */
   @Override
   public <T> T read(Flag<T> flag, boolean shouldLog) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flag, "flag");
      ValueLog exposed = shouldLog ? this.flagConfigurations.get(flag.name) : null;
      if (exposed != null && this.flagsContext.exposedFlagLogs.matches(exposed.logs)) {
         this.flagsContext.sendFlagLogs(this.flagsContext.exposedFlagLogs.getFlags());
      }
      JsonItem json = this.flagStore.flags.get(flag.name);
      return json == null ? flag.defaultValue : flag.fromJson(json);
   }
}
