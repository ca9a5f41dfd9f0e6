/*
 * Builds boolean flags from a name and a default value, and defines the flush toggle flag, which
 * defaults to off.
 */
package app.flags;

public class FlagFactory {
    public static final FlagFactory NONE = null;
    public static final BooleanFlag flushEnabledFlag = createFlag("xflags.flush.enabled", false);

    public static BooleanFlag createFlag(String name, boolean defaultValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        return new BooleanFlag(name, defaultValue);
    }
}
