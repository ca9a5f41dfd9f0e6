package app.bradenix.coroutines;

import android.content.Context;

/**
 * Current theme.
 */
public final class CurrentTheme {

    /**
     * This is a mutable global that starts as LIGHT, so it ignores night mode until reassigned.
     */
    public static ThemeProvider current;

    static {
        current = ThemeMode.LIGHT;
    }

    /**
     * The style of the current theme for [context] (SYSTEM_DEFAULT follows the context's night
     * mode).
     */
    public static ThemeStyle forContext(Context context) {
        return current.createTheme(context);
    }

    /** Same as {@link #forContext}. */
    public static ThemeStyle resolveTheme(Context context) {
        return forContext(context);
    }
}
