/*
 * Keeps exposed flag log values in a preference store as one string set per key. matches merges
 * newly exposed values into the stored sets and reports whether anything was added. populate
 * prunes the stored values against a known set using FlagLogUpdater, and getFlags reads every
 * stored key back as a set. Each writing method opens one editor, queues all its edits and applies
 * them once at the end.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.FlagSet;
import app.json.PreferenceStore;
import app.json.PreferencesEditor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class PrefsFlagStore implements ConfigurationSource {
    public final PreferenceStore prefs;

    public PrefsFlagStore(PreferenceStore preferenceStore) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferenceStore, "prefs");
        this.prefs = preferenceStore;
    }

    @Override
    public boolean matches(Map<String, String> exposedFlagLogs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exposedFlagLogs, "exposedFlagLogs");
        // A holder object lets the local class set this flag. It stays false when every exposed
        // value was already stored.
        Ref.BooleanRef gotChanges = new Ref.BooleanRef();
        PreferencesEditor p = this.prefs.edit();
        // Adds each exposed value to the stored set for its key, if not already there
        final class MatchAction extends Lambda implements Function2 {
            MatchAction() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                String value = (String) obj;
                String key = (String) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                FlagSet stored = PrefsFlagStore.this.prefs.getOrSet(key, new FlagSet<>(null, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stored, "other");
                // The stored values are copied into a new mutable set before anything is added, so
                // the set read from the store is not changed in place.
                Set set = kotlin.collections.CollectionsKt.toMutableSet(stored.values);
                FlagSet entry = new FlagSet<>(set);
                // Example: stored {a} with exposed a changes nothing, while exposed b writes {a,b}
                // and marks a change.
                if (!entry.values.contains(value)) {
                    gotChanges.element = true;
                    entry.values.add(value);
                    p.putStringSet(key, entry);
                }
                return Unit.INSTANCE;
            }
        }

        CoroutineUtils.forEach(exposedFlagLogs, new MatchAction());
        // apply runs even when nothing changed; in that case the editor holds no queued edits.
        p.apply();
        return gotChanges.element;
    }

    @Override
    public void populate(Map<String, FlagSet<String>> knownFlagLogs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(knownFlagLogs, "knownFlagLogs");
        PreferencesEditor g = this.prefs.edit();
        // getFlags builds a new map before any pruning, so the prune works on a snapshot of the
        // stored keys and sets.
        CoroutineUtils.forEach(getFlags(), new FlagLogUpdater(knownFlagLogs, g));
        g.apply();
    }

    @Override
    public Map<String, FlagSet<String>> getFlags() {
        LinkedHashMap g = new LinkedHashMap<>();
        Map<String, Object> all = this.prefs.getAll();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(all, "<this>");
        // Each key is read through getOrSet with an empty default, so the result has one entry per
        // stored key.
        for (String key : all.keySet()) {
            CoroutineUtils.putValue(g, key, this.prefs.getOrSet(key, new FlagSet<>(null, 1)));
        }
        return g;
    }
}
