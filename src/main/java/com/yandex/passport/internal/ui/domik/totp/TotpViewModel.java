package com.yandex.passport.internal.ui.domik.totp;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.interaction.DomikBaseInteraction;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

public class TotpViewModel extends BaseDomikViewModel {
    public final DomikBaseInteraction interactor;
    /** The errors of the screen, under the name the code's error callback posts to. */
    public final SingleLiveEvent<ErrorCode> errorCode = errorCodeData;
    /** The error mapping the interaction reports through, set before the constructor body runs. */
    private final com.yandex.passport.internal.ui.ErrorMapper track = getTrack();
    public TotpViewModel(DomikLoginHelper domikLoginHelper,
                         EventReporter2 eventReporter,
                         DomikRouter domikRouter,
                         DomikStatefulReporter statefulReporter) {
        // Built with the track value present when this constructor runs; the callbacks carry what
        // the outcome of a code goes to. submitCode reads this field, so it must be set here.
        interactor = new DomikBaseInteraction(domikLoginHelper, track, new TotpScreenCallbacks(this, statefulReporter, domikRouter, eventReporter));
        registerInteraction(interactor);
    }
}
