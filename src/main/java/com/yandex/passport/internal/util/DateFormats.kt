/*
 * Shares one year-month-day formatter, exposed to Java callers as a static field.
 */
package com.yandex.passport.internal.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
internal object DateFormats {
    @JvmField
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
}
