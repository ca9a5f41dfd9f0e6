/*
 * Pairs a list of exposure events with a map of string logs; FlagsResponseHandler stores the list
 * and sends the map to the log sink.
 */
package app.flags;

import java.util.List;
import java.util.Map;

public class ExposureLogs {
   public final List<ExposureEvent> configurations;
   public final Map<String, String> logs;

   public ExposureLogs(List<ExposureEvent> configurations, Map<String, String> logs) {
      this.configurations = configurations;
      this.logs = logs;
   }
}
