/*
 * Callback for forEachEntry that appends one event's index to that flag's index list in a shared
 * map.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.JsonItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlagIndexCollector extends Lambda implements Function2 {
    public final Map<String, List<Integer>> flagIndexes;
    public final int index;

    public FlagIndexCollector(Map<String, List<Integer>> map, int index) {
        super(2);
        this.flagIndexes = map;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JsonItem json = (JsonItem) obj;
        String flagName = (String) obj2;
        // The JSON value is checked but otherwise ignored; only the flag name matters here.
        Intrinsics.checkNotNullParameter(json, "$noName_0");
        Intrinsics.checkNotNullParameter(flagName, "flagName");
        List older = (List) this.flagIndexes.get(flagName);
        // A missing key starts a new list, while an existing list is extended in place and put
        // back. For example, flag "a" seen in events 0 and 3 ends up as [0, 3].
        if (older == null) {
            older = new ArrayList();
        }
        older.add(Integer.valueOf(this.index));
        CoroutineUtils.putInMap(this.flagIndexes, flagName, older);
        return Unit.INSTANCE;
    }
}
