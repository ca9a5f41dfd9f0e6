/*
 * Success callback for a social registration request. It reports a login step, then asks the
 * social registration router for the next screen of the returned track and posts that screen to
 * the common view model's show-fragment event.
 */
package com.yandex.passport.internal.ui.domik.social.username;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.LoginStep;
import com.yandex.passport.internal.interaction.RequestInteraction;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;

import kotlin.jvm.internal.Intrinsics;

public final class UsernameAuthCallback implements RequestInteraction.RequestCallbacks {
    public final DomikStatefulReporter statefulReporter;
    public final SocialRegRouter socialRegRouter;

    public UsernameAuthCallback(DomikStatefulReporter statefulReporter, SocialRegRouter socialRegRouter) {
        this.statefulReporter = statefulReporter;
        this.socialRegRouter = socialRegRouter;
    }

    @Override
    public final void onSuccess(SocialRegistrationTrack track) {
        DomikStatefulReporter reporter = statefulReporter;
        SocialRegRouter router = socialRegRouter;
        // Each of these checks throws at once if the reporter, the router or the track is null.
        Intrinsics.checkNotNullParameter(reporter, "$statefulReporter");
        Intrinsics.checkNotNullParameter(router, "$socialRegRouter");
        Intrinsics.checkNotNullParameter(track, "it");
        reporter.reportEvent(LoginStep.login);
        Intrinsics.checkNotNullParameter(track, "track");
        // The screen posted is whatever nextScreen returns for this track. The login event has
        // already been reported by the time it is posted.
        router.commonViewModel.showFragmentEvent.postValue(router.nextScreen(track));
    }
}
