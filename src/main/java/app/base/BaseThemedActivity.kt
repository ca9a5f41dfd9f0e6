/*
 * Base activity that paints the window background white and applies the theme saved in the app's
 * theme holder on every creation. It reaches the holder lazily through the application object.
 */
package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.platform.lifecycleAwareLazy
import app.providers.AppComponents
import app.theming.AppThemeHolder
import com.eldador.R

public abstract class BaseThemedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawableResource(R.color.white)
        setTheme(themeHolder.selectedTheme)
    }
    /**
     * Lazily resolved from the application context, which must implement
     * AppComponents.AppComponentsFactory; otherwise the first access throws
     * IllegalArgumentException.
     */
    public val appComponent: AppComponents by lifecycleAwareLazy {
        when (val app = applicationContext) {
            is AppComponents.AppComponentsFactory -> app.appComponents()
            else -> throw IllegalArgumentException("${this.javaClass} must implement AppComponent.Holder")
        }
    }

    private val themeHolder: AppThemeHolder by lifecycleAwareLazy { appComponent.appThemeHolder }
}
