/*
 * Routes a click on the password creation screen's skip button to the domik router, which skips
 * social registration for the fragment's track.
 */
package com.yandex.passport.internal.ui.domik.social.password_creation;

import android.view.View;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;

public final class SkipClickListener implements View.OnClickListener {
    public final SocialPasswordCreationFragment fragment;

    public SkipClickListener(SocialPasswordCreationFragment socialPasswordCreationFragment) {
        this.fragment = socialPasswordCreationFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseDomikFragment fragment2 = this.fragment;
        // The track is read when the click happens, not at construction, so it reflects the
        // fragment's track at that moment.
        fragment2.getDomikComponent().getDomikRouter().skipSocialRegistration((SocialRegistrationTrack) fragment2.currentTrack);
    }
}
