/*
 * Click handler that puts the permissions fragment's presenter back into the loading state.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

import com.yandex.passport.internal.ui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final PermissionsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseFragment permissionsFragment = this.fragment;
        int i = PermissionsFragment.requestCode;
        // Only setLoading(true) is invoked, so any restart of the work depends on that presenter
        // method. The viewModel must be an AuthSdkPresenter for the cast to succeed.
        Intrinsics.checkNotNullParameter(permissionsFragment, "this$0");
        ((AuthSdkPresenter) permissionsFragment.viewModel).setLoading(true);
    }

    public RetryClickListener(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }
}
