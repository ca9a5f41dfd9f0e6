package com.yandex.passport.internal.network.requester

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.yandex.passport.legacy.async.Function

/**
 * Decodes downloaded bytes; null when they are no image.
 */
object BytesToBitmapFunction : Function<Bitmap?, ByteArray> {
    override fun apply(value: ByteArray): Bitmap? = BitmapFactory.decodeByteArray(value, 0, value.size)
}
