package com.yandex.passport.internal.ui.domik.base;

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

    /** The error events of the screen, under the name the sign-in coroutines post to. */
    public final SingleLiveEvent<ErrorCode> errorCodeData = ((BaseViewModel) this).errors;

    private final List<Canceller> cancellers = new ArrayList<>();

    /** Keeps [canceller] of a running task, to cancel it when this view model is cleared. */
    public void addCanceller(Canceller canceller) {
        cancellers.add(canceller);
    }

    @Override
    protected void onCleared() {
        for (Canceller canceller : cancellers) {
            canceller.cancel();
        }
        cancellers.clear();
        super.onCleared();
    }

    /** Shows or hides the progress of the screen of this view model. */
    public void showProgress(boolean loading) {
        isLoading.postValue(loading);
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
