/*
 * Click handler for the skip button of the social registration phone screen. It hands the
 * fragment's current track to the router's skip of social registration.
 */
package com.yandex.passport.internal.ui.domik.social.phone;

import android.view.View;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;

public final class SkipClickListener implements View.OnClickListener {

    public final SocialRegPhoneFragment fragment;

    public SkipClickListener(SocialRegPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseDomikFragment domikFragment = fragment;
        // Unlike the menu skip item, this path reports no analytics event before routing.
        domikFragment.getDomikComponent().getDomikRouter().skipSocialRegistration((SocialRegistrationTrack) domikFragment.currentTrack);
    }
}
