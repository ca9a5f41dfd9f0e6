package com.yandex.passport.internal.ui.social.gimap;

import android.os.Bundle;

import java.util.concurrent.Callable;

import l.o.b.Fragment;

/**
 * Stateless, so the single INSTANCE can be shared. Every call builds a new fragment with its own
 * empty argument Bundle.
 */
public final class SmtpFragmentFactory implements Callable<Fragment> {

    public static final SmtpFragmentFactory INSTANCE = new SmtpFragmentFactory();

    @Override
    public Fragment call() {
        Fragment fragment = new SmtpSettingsFragment();
        fragment.B0(new Bundle());
        return fragment;
    }
}
