/*
 * Success consumer for avatar loading. It puts the loaded bitmap into the avatar view of the
 * account row it was created for.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import android.graphics.Bitmap;

import com.yandex.passport.legacy.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarLoadSuccessCallback implements Consumer {

    public final AccountSuggestionsFragment.AccountViewHolder holder;

    public AvatarLoadSuccessCallback(AccountSuggestionsFragment.AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object it) {
        AccountSuggestionsFragment.AccountViewHolder accountViewHolder = holder;
        // The value must be a Bitmap; anything else throws a ClassCastException here.
        Bitmap bitmap = (Bitmap) it;
        Intrinsics.checkNotNullParameter(accountViewHolder, "this$0");
        accountViewHolder.avatarView.setImageBitmap(bitmap);
    }
}
