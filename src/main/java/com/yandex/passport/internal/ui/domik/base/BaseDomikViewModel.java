package com.yandex.passport.internal.ui.domik.base;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import com.yandex.passport.internal.interaction.BaseInteraction;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.DomikErrorEvents;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;
import com.yandex.passport.legacy.async.Canceller;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the sign-in screen view models. Each instance owns its own DomikErrors.
 */
public abstract class BaseDomikViewModel extends BaseViewModel {
    public final DomikErrorEvents errors = new DomikErrorEvents(((BaseViewModel) this).errors);

    public DomikErrors getErrors() {
        return this.errors;
    }

    /** The names the view models read the error mapping of {@link #errors} under. */
    public final DomikErrors errorMapper = errors;
    public final DomikErrors commonErrors = errors;
    public final DomikErrors domikErrors = errors;
    public final DomikErrors errorHandler = errors;
    public final DomikErrors errorConverter = errors;
    public final DomikErrors view = errors;

    /** The error events of the screen, under the name the sign-in coroutines post to. */
    public final SingleLiveEvent<ErrorCode> errorCodeData = ((BaseViewModel) this).errors;

    /** The progress of the screen, under the name the sign-in coroutines set it by. */
    public final MutableLiveData<Boolean> showProgressData = ((BaseViewModel) this).isLoading;

    /** Shows or hides the progress of the screen of this view model. */
    public void showProgress(boolean loading) {
        isLoading.postValue(loading);
    }

    /** {@link #onSaveState}, under the name the phone number screens call it by. */
    public void onSaveInstanceState(Bundle outState) {
        onSaveState(outState);
    }

    /** {@link #registerInteraction}, under the name the registration view models call it by. */
    public <T extends BaseInteraction> T trackInteraction(T interaction) {
        return registerInteraction(interaction);
    }

    /** Shows [error] on the screen of this view model. */
    public void showError(ErrorCode error) {
        ((BaseViewModel) this).errors.postValue(error);
    }

    /** The error mapping that failures of this view model's requests go through. */
    public DomikErrors getTrack() {
        return this.errors;
    }
}
