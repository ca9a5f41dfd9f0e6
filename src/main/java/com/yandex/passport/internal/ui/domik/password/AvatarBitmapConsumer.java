/*
 * Puts each Bitmap it receives into the ImageView captured at construction. It is used as the
 * success callback when the password screen loads an avatar.
 */
package com.yandex.passport.internal.ui.domik.password;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.yandex.passport.legacy.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarBitmapConsumer implements Consumer {
    public final ImageView imageAvatar;

    @Override
    public final void accept(Object obj) {
        ImageView imageView = this.imageAvatar;
        Bitmap bitmap = (Bitmap) obj;
        PasswordFragment.Companion companion = PasswordFragment.companion;
        Intrinsics.checkNotNullParameter(imageView, "$imageAvatar");
        // The bitmap itself is not checked. A null one clears the image instead of failing.
        imageView.setImageBitmap(bitmap);
    }

    public AvatarBitmapConsumer(ImageView imageView) {
        this.imageAvatar = imageView;
    }
}
