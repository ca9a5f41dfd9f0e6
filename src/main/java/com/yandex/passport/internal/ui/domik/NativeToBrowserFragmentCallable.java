/*
 * Defers building a NativeToBrowserFragment for a track through baseNewInstance. It then stores
 * the result under "KEY_DOMIK_RESULT" and the user-approval flag under "KEY_USER_APPROVAL" in that
 * fragment's argument bundle.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.native_to_browser.NativeToBrowserFragment;

import java.util.concurrent.Callable;

public final class NativeToBrowserFragmentCallable implements Callable {
    /**
     * This field is typed as BaseTrack rather than AuthTrack, so any track kind accepted by
     * baseNewInstance can be passed in.
     */
    public final BaseTrack authTrack;
    public final DomikArguments domikResult;
    public final boolean userApproval;

    @Override
    public final Object call() {
        BaseTrack authTrack = this.authTrack;
        DomikArguments domikResult = this.domikResult;
        boolean userApproval = this.userApproval;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authTrack, "$authTrack");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domikResult, "$result");
        NativeToBrowserFragment.Companion companion = NativeToBrowserFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authTrack, "authTrack");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domikResult, "domikResult");
        Callable callable = NativeToBrowserFragment::new;
        NativeToBrowserFragment.Companion companionAgain = NativeToBrowserFragment.Companion;
        BaseDomikFragment baseFragment = BaseDomikFragment.baseNewInstance(authTrack, callable);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseFragment, "baseNewInstance(authTrac\u2026ToBrowserAuthFragment() }");
        Fragment fragment = (NativeToBrowserFragment) baseFragment;
        // Both puts write into the bundle that baseNewInstance attached. checkNotNull throws if
        // none exists, so no partial arguments are written.
        Bundle arguments = fragment.getArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
        arguments.putParcelable("KEY_DOMIK_RESULT", domikResult);
        // The bundle is fetched again before the second put. getArguments returns the same Bundle
        // object each time, so both values end up together.
        arguments = fragment.getArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
        // The flag is stored as a primitive boolean. If the key is absent, Bundle.getBoolean
        // returns false on the reading side.
        arguments.putBoolean("KEY_USER_APPROVAL", userApproval);
        return fragment;
    }

    public NativeToBrowserFragmentCallable(BaseTrack authTrack, DomikArguments domikResult, boolean userApproval) {
        this.authTrack = authTrack;
        this.domikResult = domikResult;
        this.userApproval = userApproval;
    }
}
