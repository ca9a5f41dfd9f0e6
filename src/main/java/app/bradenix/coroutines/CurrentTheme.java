package app.bradenix.coroutines;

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

}
