package app.outline;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared helpers that model classes call for their argument checks and error messages.
 */
public final class Outlines {
    private Outlines() {
    }

    /**
     * Takes value/name pairs and rejects the first null value, naming its parameter.
     */
    public static void checkNotNullParameters(Object... valuesAndNames) {
        for (int i = 0; i + 1 < valuesAndNames.length; i += 2) {
            Intrinsics.checkNotNullParameter(valuesAndNames[i], (String) valuesAndNames[i + 1]);
        }
    }

    /** A builder that already holds the given parts, in order. */
    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
