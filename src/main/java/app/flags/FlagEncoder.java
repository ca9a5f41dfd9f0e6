/*
 * A function that parses a file's text with the store's serializer and returns the resulting JSON.
 * When parsing fails, unwrapOrThrow throws instead of returning an error value.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.SerializerHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlagEncoder extends Lambda implements Function1 {
    public final FlagFileStore store;

    public FlagEncoder(FlagFileStore store) {
        super(1);
        this.store = store;
    }

    @Override
    public Object invoke(Object o) {
        String contents = (String) o;
        Intrinsics.checkNotNullParameter(contents, "contents");
        SerializerHolder serializer = this.store.serializer;
        return CoroutineUtils.unwrapOrThrow(serializer.serializer.deserialize(contents));
    }
}
