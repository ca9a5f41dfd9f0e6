/*
 * A reader that ignores stored values and the logging flag and always returns the flag's default
 * value.
 */
package app.flags;

import kotlin.jvm.internal.Intrinsics;

public class FlagValueReader implements FlagReader {

    @Override
    public <T> T read(Flag<T> flag, boolean logging) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        return flag.defaultValue;
    }
}
