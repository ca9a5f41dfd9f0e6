package app.bradenix.coroutines;

import android.content.Context;

/**
 * Theme provider.
 */
public interface ThemeProvider {

    /**
     * Create theme.
     *
     * @param context Context.
     *
     * @return Theme style.
     */
    ThemeStyle createTheme(Context context);

}
