package com.yandex.passport.internal.ui.domik.totp;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.interaction.DomikBaseInteraction;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment2;

public class TotpViewModel extends BaseDomikFragment2 {
    public final DomikBaseInteraction interactor;
    /** The error mapping the interaction reports through, set before the constructor body runs. */
    private final com.yandex.passport.internal.ui.ErrorMapper track = getTrack();
    public TotpViewModel(DomikLoginHelper domikLoginHelper,
                         EventReporter2 eventReporter,
                         DomikRouter domikRouter,
                         DomikStatefulReporter statefulReporter) {
        // Built with the track value present when this constructor runs; the anonymous callback
        // overrides nothing. submitCode reads this field, so it must be set here.
        interactor = new DomikBaseInteraction(domikLoginHelper, track, new DomikBaseInteraction.Callback() {

        });
        registerInteraction(interactor);
    }
}
