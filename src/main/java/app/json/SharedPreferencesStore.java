/*
 * PreferenceStore backed by Android SharedPreferences. Reads go straight to the preferences, edits
 * go through a wrapped SharedPreferences.Editor, and string sets come back wrapped in FlagSet.
 */
package app.json;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesStore implements PreferenceStore {
    public final SharedPreferences prefs;

    public SharedPreferencesStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
        this.prefs = sharedPreferences;
    }

    @Override
    public Map<String, Object> getAll() {
        // The entries are copied into a new LinkedHashMap, so changes to the returned map do not
        // reach the preferences.
        Map entries = this.prefs.getAll();
        Intrinsics.checkNotNullExpressionValue(entries, "prefs.all");
        LinkedHashMap mapBuilder = new LinkedHashMap();
        LinkedHashMap destination = mapBuilder;
        Set<Map.Entry> entrySet = entries.entrySet();
        for (Map.Entry entry : entrySet) {
            Object key = entry.getKey();
            String key2 = (String)entry.getKey();
            Object value = entry.getValue();
            // Throws on a null value, so a single null-valued entry fails the whole call.
            Intrinsics.checkNotNull(value);
            destination.put(key, value);
        }
        return destination;
    }

    @Override
    public PreferencesEditor edit() {
        SharedPreferences.Editor edit = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "prefs.edit()");
        // Wraps the editor returned by this call to edit().
        return new SharedPreferencesEditor(edit);
    }

    @Override
    public FlagSet<String> getOrSet(String str, FlagSet<String> flagSet) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(flagSet, "def");
        // Only reads: returns the set stored under the key, or def's values when the key is
        // absent. Nothing is written.
        Set<String> stringSet = this.prefs.getStringSet(str, flagSet.values);
        Intrinsics.checkNotNull(stringSet);
        Intrinsics.checkNotNullExpressionValue(stringSet, "prefs.getStringSet(key, def.values)!!");
        return new FlagSet<>(stringSet);
    }
}
