package com.yandex.passport.internal.ui.domik.totp;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.interaction.DomikBaseInteraction;
import com.yandex.passport.internal.ui.domik.DomikRouter;

/**
 * What the one-time-code screen does with the outcome of a code ({@code TotpSuccessCallback},
 * {@code TotpErrorCallback} read these fields by these names): a sign-in is reported as the
 * screen's success and routed on by the router; an error goes to the screen of the view model and
 * to the event reporter.
 */
public final class TotpScreenCallbacks implements DomikBaseInteraction.Callback {
    public final TotpViewModel this$0;
    public final DomikStatefulReporter val$a;
    public final DomikRouter val$b;
    public final EventReporter2 val$c;

    public TotpScreenCallbacks(TotpViewModel viewModel, DomikStatefulReporter statefulReporter,
                               DomikRouter domikRouter, EventReporter2 eventReporter) {
        this.this$0 = viewModel;
        this.val$a = statefulReporter;
        this.val$b = domikRouter;
        this.val$c = eventReporter;
    }
}
