package ui.splash

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.go.platform.lottie_splash.domain.LottieSplashThemePresentationModel

/**
 * The themed splash: shows the background colour of the theme it is bound to (none keeps the
 * current background).
 */
class RaldeLinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The model last bound, or null before the first [bind]. */
    var model: LottieSplashThemePresentationModel? = null
        private set

    fun bind(model: LottieSplashThemePresentationModel) {
        this.model = model
        model.settings.backgroundColor?.let { setBackgroundColor(Color.parseColor(it)) }
    }
}
