package shared.ui.kit.units

import app.util2.dpToPx

/** This many dp in pixels, as [dpToPx] counts them. */
fun Int.dpToPxInt(): Int = dpToPx
