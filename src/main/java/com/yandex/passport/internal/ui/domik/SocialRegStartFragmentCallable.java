/*
 * Defers building a SocialRegStartFragment through baseNewInstance. The track comes from a shared
 * Ref.ObjectRef cell, which is read only when call() runs.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.ui.domik.social.start.SocialRegStartFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Ref;

public final class SocialRegStartFragmentCallable implements Callable {
    /**
     * This is a mutable reference cell, not the track itself. Whatever the creator stores in it
     * before call() runs is what the fragment receives.
     */
    public final Ref.ObjectRef newTrack;

    @Override
    public final Object call() {
        Ref.ObjectRef newTrack = this.newTrack;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newTrack, "$newTrack");
        SocialRegStartFragment.Companion companion = SocialRegStartFragment.Companion;
        // The cast throws ClassCastException if the cell holds anything other than a
        // SocialRegistrationTrack. The next check throws if the cell holds null.
        SocialRegistrationTrack regTrack = (SocialRegistrationTrack) newTrack.element;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(regTrack, "regTrack");
        Callable callable = SocialRegStartFragment::new;
        SocialRegStartFragment.Companion companionAgain = SocialRegStartFragment.Companion;
        BaseDomikFragment baseFragment = BaseDomikFragment.baseNewInstance(regTrack, callable);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseFragment, "baseNewInstance(regTrack\u2026ocialRegStartFragment() }");
        return (SocialRegStartFragment) baseFragment;
    }

    public SocialRegStartFragmentCallable(Ref.ObjectRef newTrack) {
        this.newTrack = newTrack;
    }
}
