/*
 * Click handler for the skip button of the social registration SMS code screen. It passes the
 * fragment's current track to the router's skip of social registration.
 */
package com.yandex.passport.internal.ui.domik.social.sms;

import android.view.View;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;

public final class SkipClickListener implements View.OnClickListener {
    public final SocialRegSmsFragment fragment;

    public SkipClickListener(SocialRegSmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseDomikFragment domikFragment = fragment;
        // Unlike the menu skip item, this path reports no analytics event before routing.
        domikFragment.getDomikComponent().getDomikRouter().skipSocialRegistration((SocialRegistrationTrack) domikFragment.currentTrack);
    }
}
