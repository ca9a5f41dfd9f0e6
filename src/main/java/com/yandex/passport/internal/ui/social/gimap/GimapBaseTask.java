package com.yandex.passport.internal.ui.social.gimap;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.common.exception.PassportException;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.interaction.GimapLoginInteraction;
import com.yandex.passport.internal.network.exception.NetworkException;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;
import com.yandex.passport.legacy.async.AsyncTask;

import java.io.IOException;

import org.json.JSONException;

/**
 * The view model of one mail sign-in screen: {@link #authCommand} signs in with what the screen
 * gathered in the background, through {@link #performAuth}; progress and errors reach the screen
 * through the base view model, the outcome reaches the shared {@link #interactor}.
 */
public abstract class GimapBaseTask extends com.yandex.passport.internal.ui.base.BaseViewModel {

    /** The state shared by the screens of the activity. */
    public final GimapViewModel interactor;

    public final EventReporter2 eventReporter;

    /** Whether work runs: the progress the screen shows. */
    public final MutableLiveData<Boolean> progressLiveData = isLoading;

    /** The errors the screen shows. */
    public final SingleLiveEvent<com.yandex.passport.internal.ui.ErrorCode> errorLiveData = errors;

    /** The failures behind the errors posted, as they come. */
    public final SingleLiveEvent<Throwable> exceptionLiveData = new SingleLiveEvent<>();

    /** {@link #exceptionLiveData} under the name the login task posts to. */
    public final SingleLiveEvent<Throwable> exceptionEvent = exceptionLiveData;

    /** Signs in with the params it is given. */
    public final GimapLoginInteraction authCommand;

    public GimapBaseTask(GimapViewModel viewModel, EventReporter2 eventReporter) {
        this.interactor = viewModel;
        this.eventReporter = eventReporter;
        this.authCommand = registerInteraction(new GimapLoginInteraction(new GimapFlowCallbacks(this, viewModel)));
    }

    /**
     * Signs in with {@code params} and returns the account. A backend refusal comes out as a
     * {@link GimapLoginException} carrying the backend's code and the servers tried.
     */
    public PassportAccount login(GimapParams params)
            throws IOException, JSONException, NetworkException, PassportException, AccountsException {
        try {
            return performAuth(params);
        } catch (GimapLoginException e) {
            throw e;
        } catch (NetworkException e) {
            throw new GimapLoginException(String.valueOf(e.getMessage()), serversOf(params), null);
        }
    }

    /** The sign-in itself; by default {@link #createAccount}. */
    public PassportAccount performAuth(GimapParams params)
            throws IOException, JSONException, NetworkException, PassportException, AccountsException {
        return createAccount(params);
    }

    /**
     * The sign-in of a screen that does not sign in through {@link #performAuth}.
     */
    public PassportAccount createAccount(GimapParams params)
            throws IOException, JSONException, NetworkException, PassportException, AccountsException {
        throw new IllegalStateException(getClass().getSimpleName() + " signs in through performAuth");
    }

    /** A failure the backend named: {@code errorCode} is reported. */
    public void processError(ErrorCode errorCode) {
        onError(errorCode);
    }

    public void onError(ErrorCode errorCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("error", errorCode.code);
        eventReporter.analyticsTracker.trackEvent(
                AnalyticsEvents.AuthEvent.AuthSocialEvent.AuthSocialGimapEvent.gimapError, params);
    }

    /** Keeps {@code task} to cancel it when this view model is cleared. */
    public void registerCancellable(AsyncTask task) {
        addCanceller(task);
    }

    /**
     * The IMAP and SMTP servers {@code params} name, or null unless both are fully given.
     */
    static GimapLoginException.ServerPair serversOf(GimapParams params) {
        GimapLoginException.ServerConfig imap = configOf(params.imapSettings);
        GimapLoginException.ServerConfig smtp = configOf(params.smtpSettings);
        if (imap == null || smtp == null) {
            return null;
        }
        return new GimapLoginException.ServerPair(imap, smtp);
    }

    private static GimapLoginException.ServerConfig configOf(GimapServerSettings settings) {
        if (settings.host == null || settings.port == null || settings.ssl == null) {
            return null;
        }
        try {
            return new GimapLoginException.ServerConfig(settings.host, Integer.parseInt(settings.port), settings.ssl);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
