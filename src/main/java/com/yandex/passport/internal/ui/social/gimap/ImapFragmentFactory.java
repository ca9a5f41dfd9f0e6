/*
 * Supplies a new ImapSettingsFragment with an empty argument Bundle on each call. The shared
 * INSTANCE holds no state, so it can serve repeated back-stack pushes.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.os.Bundle;

import java.util.concurrent.Callable;

import androidx.fragment.app.Fragment;

public final class ImapFragmentFactory implements Callable<Fragment> {

    public static final ImapFragmentFactory INSTANCE = new ImapFragmentFactory();

    @Override
    public Fragment call() {
        Fragment fragment = new ImapSettingsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
