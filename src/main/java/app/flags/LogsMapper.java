/*
 * Turns a parsed JSON value into an ExposureLogs: each object in the configurations array whose
 * source label matches an ExposureSource becomes an ExposureEvent with its name, string logs and
 * flag fields, and the top-level logs are read the same way. Any input that is not a JsonObject2
 * is treated as a new, empty JsonObject2. INSTANCE is the shared instance to pass wherever a
 * one-argument Function1 is expected.
 */
package app.flags;

import app.json.JsonArray2;
import app.json.JsonItem;
import app.json.JsonObject2;
import app.json.JsonType;
import app.json.StringValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the flags file into a response: {"configurations": [{"source": "global" or "experiment",
 * "name": ..., "logs": {...}, "flags": {...}}, ...], "logs": {...}}, the fields of ExposureEvent
 * and ExposureLogs. Missing parts read as empty; a configuration of an unknown source is skipped.
 */
public final class LogsMapper extends Lambda implements Function1 {
   public static final LogsMapper INSTANCE = new LogsMapper();

   public LogsMapper() {
      // The 1 is the arity given to Lambda, matching invoke's single argument.
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      JsonObject2 json = o instanceof JsonObject2 ? (JsonObject2) o : new JsonObject2();
      List<ExposureEvent> configurations = new ArrayList<>();
      JsonArray2 array = json.optArray("configurations");
      if (array != null) {
         for (JsonItem item : array.items) {
            if (!(item instanceof JsonObject2)) {
               continue;
            }
            JsonObject2 configuration = (JsonObject2) item;
            ExposureSource source = null;
            // The loop does not break, so if two sources had the same label, the last match would
            // win.
            for (ExposureSource candidate : ExposureSource.values()) {
               if (candidate.label.equals(configuration.optString("source"))) {
                  source = candidate;
               }
            }
            if (source == null) {
               continue;
            }
            JsonItem flags = configuration.get("flags");
            // The flag fields are copied into a new map, so later changes to the parsed object do
            // not reach the event; a missing or non-object flags field gives an empty map.
            Map<String, JsonItem> flagValues = flags instanceof JsonObject2
                    ? new LinkedHashMap<>(((JsonObject2) flags).fields) : new LinkedHashMap<>();
            configurations.add(new ExposureEvent(source, configuration.optString("name"), strings(configuration.get("logs")), flagValues));
         }
      }
      return new ExposureLogs(configurations, strings(json.get("logs")));
   }

   /** The string fields of a JSON object; anything else reads as no entries. */
   private static Map<String, String> strings(JsonItem item) {
      Map<String, String> result = new LinkedHashMap<>();
      if (item instanceof JsonObject2) {
         for (Map.Entry<String, JsonItem> entry : ((JsonObject2) item).fields.entrySet()) {
            // Non-string values, nulls included, are dropped rather than converted, so a numeric
            // log such as 5 is left out.
            if (entry.getValue() != null && entry.getValue().kind == JsonType.string) {
               result.put(entry.getKey(), ((StringValue) entry.getValue()).text);
            }
         }
      }
      return result;
   }
}
