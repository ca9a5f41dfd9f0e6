package com.yandex.passport.internal.ui.social.gimap;

import androidx.core.util.Pair;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.stash.Cell;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/**
 * The state the mail sign-in screens of one MailGIMAPActivity share: what the user has entered so
 * far, and the outcome the activity returns (a signed-in account, or a provider to sign in to
 * with its own flow).
 */
public class GimapViewModel extends BaseViewModel {

    /** What the screens have gathered; read and replaced under this view model's lock. */
    public GimapParams state;

    /** {@link #state} under the name the login screen's factory reads it by. */
    public GimapParams currentState;

    /** The environment the account is signed in to. */
    public final Environment config;

    public final AccountsUpdater accountsUpdater;

    /** The account the sign-in ended in. */
    public final SingleLiveEvent<PassportAccount> masterAccountEvent = new SingleLiveEvent<>();

    /** The address and the provider to sign in to it with, when it belongs to one of its own. */
    public final SingleLiveEvent<Pair<String, MailProvider>> reloginEvent = new SingleLiveEvent<>();

    /**
     * Starts from {@code hintSettings}; a {@code login} the caller suggests fills the address when
     * the hint holds none.
     */
    public GimapViewModel(GimapParams hintSettings, String login, AccountsUpdater accountsUpdater) {
        GimapParams initial = hintSettings;
        if (initial.email == null && login != null) {
            initial = GimapParams.copy$default(initial, login, null, null, null, null, 30);
        }
        this.state = initial;
        this.currentState = initial;
        this.config = initial.environment;
        this.accountsUpdater = accountsUpdater;
    }

    /** Replaces the state by what {@code transform} makes of it and returns the new state. */
    public synchronized GimapParams updateState(Function1<GimapParams, GimapParams> transform) {
        GimapParams updated = transform.invoke(state);
        state = updated;
        currentState = updated;
        return updated;
    }

    /** The address {@code login} belongs to {@code provider}: the caller signs in with it again. */
    public void proceed(String login, MailProvider provider) {
        reloginEvent.postValue(new Pair<>(login, provider));
    }

    /** Fills the server settings the user left out from the ones a failed attempt tried. */
    public void showErrorDetails(GimapErrorDetails details) {
        if (details.servers != null) {
            updateState(new HintSettingsMapper(details.servers));
        }
    }

    /**
     * Keeps the server settings the account was signed in with (no passwords) in its stash, so a
     * later sign-in can offer them, then hands the account on.
     */
    public void onLoginSuccess(PassportAccount account, GimapParams params) {
        String settings = serializeSettings(params);
        if (settings != null) {
            accountsUpdater.updateStash(account, new kotlin.Pair<>(Cell.GIMAP_TRACK, settings));
        }
        masterAccountEvent.postValue(account);
    }

    /** The IMAP and SMTP settings as JSON, or null unless the IMAP settings were entered. */
    static String serializeSettings(GimapParams params) {
        GimapServerSettings imap = params.imapSettings;
        GimapServerSettings smtp = params.smtpSettings;
        if (imap.host == null || imap.port == null || imap.ssl == null || imap.login == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("email", params.email);
            json.put("imap", imap.toJson());
            if (smtp.host != null && smtp.port != null && smtp.ssl != null && smtp.login != null) {
                json.put("smtp", smtp.toJson());
            }
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
