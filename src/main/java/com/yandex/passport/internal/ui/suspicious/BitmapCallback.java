/*
 * Consumer for a loaded avatar that posts the bitmap to the view model's avatar live data. The
 * value is cast to Bitmap and null-checked, so a null or a non-bitmap value throws instead of
 * reaching observers.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.graphics.Bitmap;

import com.yandex.passport.internal.ui.util.MainThreadLiveData;
import com.yandex.passport.legacy.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapCallback implements Consumer {
    public final SuspiciousEnterViewModel viewModel;

    public BitmapCallback(SuspiciousEnterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o1) {
        SuspiciousEnterViewModel enterViewModel = this.viewModel;
        Bitmap bitmap = (Bitmap) o1;
        MainThreadLiveData<Bitmap> avatarData = enterViewModel.avatarData;
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        avatarData.setValue(bitmap);
    }
}
