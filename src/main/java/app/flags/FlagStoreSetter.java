/*
 * A two-argument callback that stores a JSON value under a flag name in the given FlagStore's
 * flags map, without any parsing, and then returns Unit. The value argument comes first and the
 * name second, the same order FlagDeserializer uses.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.JsonItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlagStoreSetter extends Lambda implements Function2 {
    public final FlagStore store;

    public FlagStoreSetter(FlagStore store) {
        super(2);
        this.store = store;
    }

    @Override
    public Object invoke(Object rawValue, Object rawName) {
        JsonItem value = (JsonItem) rawValue;
        String flagName = (String) rawName;
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(flagName, "flagName");
        CoroutineUtils.putFlag(this.store.flags, flagName, value);
        return Unit.INSTANCE;
    }
}
