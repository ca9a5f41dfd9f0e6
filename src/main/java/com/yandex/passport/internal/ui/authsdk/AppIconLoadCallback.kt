package com.yandex.passport.internal.ui.authsdk

import android.graphics.Bitmap
import android.text.TextUtils
import com.yandex.passport.legacy.async.Consumer

/**
 * The icon view's tag must be a non-null String, or the cast in accept throws.
 */
internal class AppIconLoadCallback(val fragment: PermissionsFragment, val iconUrl: String) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        // картинку ставим, только если иконка всё ещё ждёт именно этот url
        if (TextUtils.equals(fragment.getViewHolder().appIconView.tag as String, iconUrl)) {
            fragment.getViewHolder().appIconView.setImageBitmap(bitmap)
        }
    }
}
