/*
 * Base holder for one Serializer, which the constructor requires to be non-null and which is never
 * replaced.
 */
package app.json;

import kotlin.jvm.internal.Intrinsics;

public class SerializerHolder {

    public final Serializer serializer;

    public SerializerHolder(Serializer serializer) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.serializer = serializer;
    }
}
