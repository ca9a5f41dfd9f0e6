/*
 * Observer for a received magic link Uri: it reports the event and posts navigation to the
 * app-link landing screen, built from the current registration track.
 */
package com.yandex.passport.internal.ui.domik.lite;

import android.net.Uri;

import com.yandex.passport.internal.analytics.MagicLinkReceivedEvent;
import com.yandex.passport.internal.ui.base.BackStackRecord;
import com.yandex.passport.internal.ui.domik.AppLinkLandingFragmentFactory;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.util.TypedObserver;

public final class MagicLinkListener implements TypedObserver {
    public final LiteMessageSentFragment fragment;

    public MagicLinkListener(LiteMessageSentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LiteMessageSentFragment this$0 = this.fragment;
        // The Uri is only cast; its value is not passed on.
        Uri uri = (Uri)obj;
        LiteMessageSentFragment.Companion companion = LiteMessageSentFragment.Companion;

        this$0.statefulReporter.reportEvent(MagicLinkReceivedEvent.magicLinkReceived);
        DomikRouter domikRouter = this$0.getDomikComponent().getDomikRouter();
        BaseTrack currentTrack = this$0.currentTrack;
        // The current track must be DomikRegistrationParams, or this cast throws
        // ClassCastException.
        DomikRegistrationParams track = (DomikRegistrationParams)currentTrack;

        // Posting the back stack record, which pairs the landing factory with
        // LiteAccountPullingFragment's tag, to the router's common view model is what triggers the
        // screen change.
        domikRouter.commonViewModel.showFragmentEvent.postValue(new BackStackRecord(new AppLinkLandingFragmentFactory(track), LiteAccountPullingFragment.TAG, true));
    }
}
