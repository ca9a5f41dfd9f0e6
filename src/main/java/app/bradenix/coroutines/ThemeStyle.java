package app.bradenix.coroutines;

/**
 * Theme style.
 */
public interface ThemeStyle {

    /**
     * Get style resource id.
     *
     * @return Style resource id.
     */
    int getStyleResId();

}
