/*
 * Registration callback that runs once an account is registered: it records a success mark through
 * the view model's stateful reporter, then passes the track and result to the router to finish
 * registration.
 */
package com.yandex.passport.internal.ui.domik.choosepassword;

import com.yandex.passport.internal.analytics.RegSuccessMark;
import com.yandex.passport.internal.interaction.RegistrationInteraction;
import com.yandex.passport.internal.ui.domik.DomikArguments;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;

public final class RegistrationSuccessListener implements RegistrationInteraction.RegistrationCallback {
    public final ChoosePasswordViewModel viewModel;

    public RegistrationSuccessListener(ChoosePasswordViewModel choosePasswordViewModel) {
        this.viewModel = choosePasswordViewModel;
    }

    @Override // com.yandex.passport.internal.interaction.RegistrationInteraction.RegistrationCallback
    public final void onRegistered(RegTrack regTrack, DomikArguments domikResult) {
        ChoosePasswordViewModel viewModel = this.viewModel;
        // The success mark is logged before the router call, so it is recorded ahead of whatever
        // finishing the registration does next.
        viewModel.statefulReporter.reportSuccess(RegSuccessMark.regSuccess);
        // Mask 4 leaves the third argument at its default value
        DomikRouter.finishRegistration(viewModel.router, regTrack, domikResult, false, 4);
    }
}
