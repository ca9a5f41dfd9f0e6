/*
 * Key/value preference store with string-set entries and a snapshot of all values.
 */
package app.json;

import java.util.Map;

public interface PreferenceStore {
    PreferencesEditor edit();

    FlagSet<String> getOrSet(String str, FlagSet<String> flagSet);

    Map<String, Object> getAll();
}
