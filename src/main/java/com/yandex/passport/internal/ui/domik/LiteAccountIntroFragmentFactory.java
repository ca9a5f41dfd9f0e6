/*
 * Turns an AuthTrack into a lite registration track and opens the magic-link screen with it;
 * nothing is kept between calls.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.lite.LiteSendMagicLinkFragment;

import java.util.concurrent.Callable;

/**
 * Converts the auth track into the lite track ({@link DomikRegistrationParams}) of the lite account intro
 * ({@link LiteSendMagicLinkFragment}), then builds that screen.
 */
public final class LiteAccountIntroFragmentFactory implements Callable {
    public final AuthTrack authTrack;

    public LiteAccountIntroFragmentFactory(AuthTrack authTrack) {
        this.authTrack = authTrack;
    }

    @Override
    public final Object call() {
        // Reads the auth track when call() runs, carrying over properties, login, phone number,
        // origin, track id and password; every other slot is null, false or zero, and the mailing
        // unsubscribe status starts as NOT_SHOWED.
        DomikRegistrationParams track = new DomikRegistrationParams(authTrack.getProperties(), null, null, authTrack.getLogin(),
                authTrack.getPhoneNumber(), null, authTrack.origin, null, null, false, 0, 0, authTrack.getTrackId(),
                UnsubscribeMailingStatus.NOT_SHOWED, authTrack.getPassword());
        Callable callable = LiteSendMagicLinkFragment::new;
        BaseDomikFragment fragment = BaseDomikFragment.baseNewInstance(track, callable);
        return (LiteSendMagicLinkFragment) fragment;
    }
}
