package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.totp.TotpFragment;

import java.util.concurrent.Callable;

/**
 * Each call builds a new TotpFragment, the one-time code screen, for the sign-in track.
 */
public final class TotpFragmentFactory implements Callable<Fragment> {
    public final AuthTrack authTrack;

    public TotpFragmentFactory(AuthTrack authTrack) {
        this.authTrack = authTrack;
    }

    @Override
    public final Fragment call() {
        return (TotpFragment) BaseDomikFragment.baseNewInstance(authTrack, TotpFragment::new);
    }
}
