/*
 * Shared singleton holding an insertion-ordered map of named JSON variables, empty when created.
 */
package app.flags;

import app.json.JsonItem;

import java.util.LinkedHashMap;
import java.util.Map;

public class EmptyContext {
   public static final EmptyContext INSTANCE = new EmptyContext();
   public final Map<String, JsonItem> variables = new LinkedHashMap<>();
}
