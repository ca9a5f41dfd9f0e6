/*
 * Handles a click on the choose-login fragment's control by delegating to its handleTrackStatus
 * method; the clicked view and the DEFAULT_VALUE copied into a local play no part.
 */
package com.yandex.passport.internal.ui.domik.chooselogin;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseLoginClickListener implements View.OnClickListener {
    public final /* synthetic */ BaseChooseLoginFragment fragment;

    public /* synthetic */ ChooseLoginClickListener(BaseChooseLoginFragment baseChooseLoginFragment) {
        this.fragment = baseChooseLoginFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseChooseLoginFragment baseChooseLoginFragment = this.fragment;
        int i = BaseChooseLoginFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(baseChooseLoginFragment, "this$0");
        baseChooseLoginFragment.handleTrackStatus();
    }
}
