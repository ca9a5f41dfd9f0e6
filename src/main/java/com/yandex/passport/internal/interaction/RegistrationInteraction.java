/*
 * Holds the login helper, error mapper and completion callback that FullRegistrationTask reads to
 * register an account and report the result.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.ui.ErrorMapper;
import com.yandex.passport.internal.ui.domik.DomikArguments;
import com.yandex.passport.internal.ui.domik.RegTrack;

public class RegistrationInteraction extends BaseInteraction {
    public final DomikLoginHelper helper;
    /**
     * Error mapper that turns failures into the error codes placed in errorMessages.
     */
    public final ErrorMapper view;
    public final RegistrationCallback callback;

    public interface RegistrationCallback {
        /**
         * Receives the track together with the arguments the helper returned.
         */
        void onRegistered(RegTrack regTrack, DomikArguments domikArguments);
    }

    public RegistrationInteraction(DomikLoginHelper domikLoginHelper, ErrorMapper errorMapper, RegistrationCallback registrationCallback) {
        this.helper = domikLoginHelper;
        this.view = errorMapper;
        this.callback = registrationCallback;
    }
}
