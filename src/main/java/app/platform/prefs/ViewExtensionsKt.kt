package app.platform.prefs

import android.util.TypedValue
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.content.ContextCompat

/**
 * Resolves a color resource through the view's context.
 */
fun View.getColorCompat(colorRes: Int): Int {
    return ContextCompat.getColor(this.context, colorRes)
}

/**
 * Converts dips to pixel units (density independent pixels). View class must
 * have a context for this to work.
 */
fun View.dipToPixels(dip: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dip,
        this.context.resources.displayMetrics
    )
}

fun View.fadeIn(duration: Long = 200): ViewPropertyAnimator {
    // Cancels any running animation first so an earlier fade-out's end action cannot hide the view
    // mid fade-in.
    return this.animate().cancel().run {
        this@fadeIn.animate()
            .alpha(1f)
            .setDuration(duration)
            .withStartAction { this@fadeIn.visibility = View.VISIBLE }
    }
}

fun View.fadeOut(duration: Long = 200): ViewPropertyAnimator {
    // Visibility turns GONE only at the end, so the view stays laid out while fading.
    return this.animate().cancel().run {
        this@fadeOut.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction { this@fadeOut.visibility = View.GONE }
    }
}
