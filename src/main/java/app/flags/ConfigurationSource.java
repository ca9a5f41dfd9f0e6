/*
 * Contract for a flag source that reads and fills named flag sets and tests attribute maps.
 */
package app.flags;

import app.json.FlagSet;

import java.util.Map;

public interface ConfigurationSource {
    Map<String, FlagSet<String>> getFlags();

    void populate(Map<String, FlagSet<String>> flags);

    boolean matches(Map<String, String> attributes);
}
