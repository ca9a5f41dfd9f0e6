/*
 * Encodes the scaled bitmap as JPEG bytes at quality 85, then frees both bitmaps.
 */
package com.yandex.passport.internal.usecase

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

internal class CompressBitmapLambda(
    private val bitmap: Bitmap,
    private val scaledBitmap: Bitmap
) {
    operator fun invoke(): ByteArray {
        return ByteArrayOutputStream().use { byteArrayOutputStream ->
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream)
            // Both bitmaps are recycled here, so invoke is single-use and callers must not touch
            // either bitmap afterwards.
            scaledBitmap.recycle()
            bitmap.recycle()
            byteArrayOutputStream.toByteArray()
        }
    }
}
