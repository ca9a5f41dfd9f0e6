/*
 * A callback run once per stored key with that key's cached value set. It keeps only the cached
 * values still present in the known set for that key, then writes the outcome through the shared
 * preferences editor. A key with nothing left is removed, a shrunk set is rewritten, and an
 * unchanged set is not touched, so the editor records only real changes.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.ContainsPredicate;
import app.json.FlagSet;
import app.json.PreferencesEditor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class FlagLogUpdater extends Lambda implements Function2 {
    public final Map<String, FlagSet<String>> knownFlagLogs;
    public final PreferencesEditor editor;

    public FlagLogUpdater(Map<String, FlagSet<String>> map, PreferencesEditor g) {
        super(2);
        this.knownFlagLogs = map;
        this.editor = g;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        FlagSet flagSet = (FlagSet) obj;
        String key = (String) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flagSet, "cachedValues");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        FlagSet y = this.knownFlagLogs.get(key);
        // A key missing from the known logs is treated as having an empty known set, so all of its
        // cached values drop out and the key is removed.
        if (y == null) {
            y = new FlagSet<>(null, 1);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flagSet, "a");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(y, "b");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flagSet, "value");
        // Keep only the cached values that are still known
        FlagSet y2 = CoroutineUtils.toFlagSet(CoroutineUtils.filter(kotlin.collections.CollectionsKt.toMutableList(flagSet.values), new ContainsPredicate(y)));
        // Example: cached {a,b,c} with known {b} gives {b}; size 1 is less than 3, so the set is
        // rewritten. With known {} the size is 0 and the key is removed. PrefsFlagStore.populate
        // applies the editor only after every key is visited.
        if (y2.size() == 0) {
            this.editor.remove(key);
        } else if (y2.size() < flagSet.size()) {
            this.editor.putStringSet(key, y2);
        }
        return Unit.INSTANCE;
    }
}
