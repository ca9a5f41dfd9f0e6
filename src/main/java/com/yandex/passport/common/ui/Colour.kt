/*
 * Holds a colour as an int and exposes Color.parseColor statically to Java callers.
 */
package com.yandex.passport.common.ui

import android.graphics.Color

@JvmInline
value class Colour(
    val value: Int
) {
    companion object {
        @JvmStatic
        fun parseColor(colorString: String): Int = Color.parseColor(colorString)
    }
}
