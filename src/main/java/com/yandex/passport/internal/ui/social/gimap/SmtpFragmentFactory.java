/*
 * Supplies a new SmtpSettingsFragment with an empty argument Bundle on each call. The shared
 * INSTANCE holds no state, so it can serve repeated back-stack pushes.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.os.Bundle;

import java.util.concurrent.Callable;

import androidx.fragment.app.Fragment;

public final class SmtpFragmentFactory implements Callable<Fragment> {

    public static final SmtpFragmentFactory INSTANCE = new SmtpFragmentFactory();

    @Override
    public Fragment call() {
        Fragment fragment = new SmtpSettingsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
