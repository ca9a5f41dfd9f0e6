/*
 * Shows a loaded avatar bitmap in the owner fragment's avatar view, but only while that view's tag
 * still equals the account's avatar URL.
 */
package com.yandex.passport.internal.ui.authsdk

import android.graphics.Bitmap
import android.text.TextUtils
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.legacy.async.Consumer

internal class AvatarBitmapCallback(
    private val owner: PermissionsFragment,
    private val masterAccount: PassportAccount,
) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        // A bitmap fetched for an earlier URL is dropped here rather than overwriting a newer
        // avatar.
        if (TextUtils.equals(owner.getViewHolder().avatarView.tag as String, masterAccount.avatarUrl)) {
            owner.getViewHolder().avatarView.setImageBitmap(bitmap)
        }
    }
}
