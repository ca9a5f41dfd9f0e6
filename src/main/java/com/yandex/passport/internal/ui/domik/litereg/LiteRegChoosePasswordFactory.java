/*
 * Builds the lite-registration choose-password screen lazily. The registration track is stored
 * when the object is made and read only when call() runs. call() passes that track and a
 * ChoosePasswordFragment constructor to BaseDomikFragment.baseNewInstance, which makes the
 * fragment bound to the track. It then returns that fragment.
 */
package com.yandex.passport.internal.ui.domik.litereg;

import com.yandex.passport.internal.ui.domik.DomikRegistrationParams;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.litereg.choosepassword.ChoosePasswordFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class LiteRegChoosePasswordFactory implements Callable {
    public final DomikRegistrationParams track;

    @Override
    public final Object call() {
        DomikRegistrationParams track = this.track;
        // A null track is not caught by the constructor. It only fails here, when call() runs,
        // with a NullPointerException.
        Intrinsics.checkNotNullParameter(track, "$track");
        ChoosePasswordFragment.Companion companion = ChoosePasswordFragment.companion;
        Intrinsics.checkNotNullParameter(track, "regTrack");
        // baseNewInstance calls this constructor reference itself. The cast on return relies on it
        // giving back the instance this reference creates.
        Callable factory = ChoosePasswordFragment::new;
        ChoosePasswordFragment.Companion companion2 = ChoosePasswordFragment.companion;
        BaseDomikFragment newInstance = BaseDomikFragment.baseNewInstance(track, factory);
        Intrinsics.checkNotNullExpressionValue(newInstance, "baseNewInstance(regTrack\u2026hoosePasswordFragment() }");
        return (ChoosePasswordFragment) newInstance;
    }

    public LiteRegChoosePasswordFactory(DomikRegistrationParams domikRegistrationParams) {
        this.track = domikRegistrationParams;
    }
}
