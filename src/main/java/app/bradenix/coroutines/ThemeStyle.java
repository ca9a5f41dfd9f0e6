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

    /** The style resource, as the screens that set it as their theme name it. */
    default int getThemeRes() {
        return getStyleResId();
    }

    /** Same as {@link #getThemeRes}. */
    default int getThemeId() {
        return getStyleResId();
    }
}
