/*
 * Receives a finished registration, sends a registration-success event to the stateful reporter,
 * and then asks the router to finish registration with the resulting track and arguments.
 */
package com.yandex.passport.internal.ui.domik.password_creation;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.RegSuccessEvent;
import com.yandex.passport.internal.interaction.RegistrationInteraction;
import com.yandex.passport.internal.ui.domik.DomikArguments;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;

public class RegistrationResultListener implements RegistrationInteraction.RegistrationCallback {
    public final DomikStatefulReporter reporter;
    public final DomikRouter domikRouterHolder;

    /**
     * Only the reporter and router are kept; they are the only state onRegistered uses.
     */
    public RegistrationResultListener(
            PasswordCreationViewModel base,
            DomikStatefulReporter reporter,
            DomikRouter domikRouterHolder) {
        this.reporter = reporter;
        this.domikRouterHolder = domikRouterHolder;
    }

    @Override
    public void onRegistered(RegTrack regTrack, DomikArguments domikResult) {
        // The success event is reported before the router is called, so it is sent ahead of the
        // navigation that finishing triggers.
        reporter.reportRegSuccess(RegSuccessEvent.regSuccess);
        // Static default-arguments form: mask 4 leaves the boolean flag at its default.
        DomikRouter.finishRegistration(domikRouterHolder, regTrack, domikResult, false, 4);
    }
}
