/*
 * Converts dp and sp sizes to pixels using the system display metrics, which are read once when
 * the file loads.
 */
package app.util2

import android.content.res.Resources
import android.util.DisplayMetrics

private val displayMetrics = Resources.getSystem().displayMetrics

val Int.dpToPx: Int get() {
    val density = displayMetrics.density
    // Truncates toward zero: a density of 2.5 times 3 dp gives 7.5, returned as 7.
    return (density * this).toInt()
}

val Float.dpToPx: Int get() {
    val density = displayMetrics.density
    return (density * this).toInt()
}

fun Int.intToPxFloat(): Float {
    return (this * displayMetrics.density)
}

fun spToPx(sp: Int): Float {
    val scaledDensity = displayMetrics.scaledDensity
    return (scaledDensity * sp)
}
