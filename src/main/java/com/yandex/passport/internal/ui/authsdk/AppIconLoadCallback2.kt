/*
 * Consumer that shows a loaded bitmap in the app icon view only while the view's tag still equals
 * the URL it was requested for, so stale loads are dropped.
 */
package com.yandex.passport.internal.ui.authsdk

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.yandex.passport.legacy.async.Consumer

internal class AppIconLoadCallback2(
    private val view: AuthSdkView,
    private val iconUrl: String,
) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        if (TextUtils.equals(view.appIconView.tag as String, iconUrl)) {
            view.appIconView.setImageBitmap(bitmap)
            view.appIconView.visibility = View.VISIBLE
        }
    }
}
