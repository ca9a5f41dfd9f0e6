/*
 * Consumer that shows a loaded bitmap in the avatar view only while the view's tag still equals
 * the requested URL, so a stale load is ignored.
 */
package com.yandex.passport.internal.ui.authsdk

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.yandex.passport.legacy.async.Consumer

internal class AvatarLoadCallback(
    private val view: AuthSdkView,
    private val avatarUrl: String,
) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        if (TextUtils.equals(view.avatarView.tag as String, avatarUrl)) {
            view.avatarView.setImageBitmap(bitmap)
            view.avatarView.visibility = View.VISIBLE
        }
    }
}
