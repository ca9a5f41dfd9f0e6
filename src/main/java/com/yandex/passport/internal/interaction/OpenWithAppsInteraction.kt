/*
 * Holds a context, a Handler on the main looper and a callback for a list of OpenWithItem, and
 * converts any Drawable into a Bitmap.
 */
package com.yandex.passport.internal.interaction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.yandex.passport.internal.ui.domik.openwith.OpenWithItem

class OpenWithAppsInteraction(
    @JvmField val context: Context,
    @JvmField val onSuccessMainThread: (appList: List<OpenWithItem>) -> Unit
) : BaseInteraction() {
    /**
     * Bound to the main looper, so work posted to it runs on the main thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns the drawable's own bitmap when it already has one, so that result is shared with the
     * drawable, not copied. Otherwise it draws into a new ARGB_8888 bitmap at the intrinsic size.
     * A drawable without one, such as a ColorDrawable reporting -1, gets a 1x1 bitmap.
     */
    fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
        } else {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        // Changes the drawable's bounds as a side effect; they stay at the bitmap size after this
        // returns.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
