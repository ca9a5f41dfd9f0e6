/*
 * Keeps the chosen theme style resource in a dedicated preferences store, with the default app
 * theme given to the delegate as its default.
 */
package app.theming

import androidx.annotation.StyleRes
import app.platform.prefs.IntPrefDelegate
import app.platform.prefs.PrefsStoreFactory
import com.eldador.R

public class AppThemeHolder(
    storageFactory: PrefsStoreFactory,
) {

    private val storage = storageFactory.getPrefs("com.yandex.go.theming.AppThemeHolder")

    @get:StyleRes
    public var selectedTheme: Int by IntPrefDelegate("selected_theme", storage, R.style.AppTheme_Default, storage)
}
