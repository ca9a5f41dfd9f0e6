/*
 * Destination that accepts a batch of string key-value logs.
 */
package app.flags;

import java.util.Map;

public interface LogSink {
   void sendLogs(Map<String, String> logs);
}
