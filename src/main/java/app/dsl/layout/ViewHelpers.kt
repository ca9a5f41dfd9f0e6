package app.dsl.layout

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/** [context] with the theme [themeRes] laid over it; 0 keeps [context] as it is. */
fun themedContext(context: Context, themeRes: Int): Context =
    if (themeRes == 0) context else ContextThemeWrapper(context, themeRes)

fun TextView.setTextRes(textRes: Int) {
  setText(textRes)
}

fun TextView.setTextColorRes(colorRes: Int) {
  setTextColor(ContextCompat.getColor(context, colorRes))
}

fun TextView.setFontRes(fontRes: Int) {
  typeface = ResourcesCompat.getFont(context, fontRes)
}

fun View.setBackgroundRes(drawableRes: Int) {
  setBackgroundResource(drawableRes)
}

fun View.setBackgroundColorRes(colorRes: Int) {
  setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

/** Adds [extraPx] between lines; the line spacing multiplier stays. */
fun TextView.setLineSpacingExtra(extraPx: Float) {
  setLineSpacing(extraPx, lineSpacingMultiplier)
}

/** Runs [action] on each click. */
fun View.onClick(action: () -> Unit) {
  setOnClickListener { action() }
}
