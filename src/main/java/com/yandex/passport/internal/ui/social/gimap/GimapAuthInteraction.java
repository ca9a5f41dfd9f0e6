/*
 * Signs in to a mail account through an IMAP server and saves the account that results.
 * performAuth takes the credentials the user entered and a second set of server settings. It sends
 * both in one mailish auth request to the production backend and parses the reply into a master
 * token. The login controller then resolves that token into an account, and the accounts saver
 * stores it. Everything runs synchronously on the caller's thread, and network, parsing and
 * storage failures propagate as the checked exceptions in the throws clause.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.api.SocialNetwork;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.exception.PassportException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.MailishAuthResponseParser;
import com.yandex.passport.internal.network.exception.NetworkException;
import com.yandex.passport.internal.network.requester.MailishAuthRequest;
import com.yandex.passport.internal.network.requester.NetworkRequestFactory;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Task tied to the gimap view model and event reporter through its base class; the only state of
 * its own is the login controller, which supplies the backend client and account storage.
 */
public class GimapAuthInteraction extends GimapBaseTask {

    public final LoginController authRepository;

    public GimapAuthInteraction(final GimapViewModel viewModel,
                                EventReporter2 eventReporter, final LoginController authRepository) {
        super(viewModel, eventReporter);
        this.authRepository = authRepository;
    }

    /**
     * Each field of the primary credentials must be non-null, and checkNotNull throws before any
     * network call when one is missing. The secondary server settings are passed on as they are,
     * nulls included, except for SSL.
     */
    @Override
    public PassportAccount performAuth(final GimapParams extAuthCredits)
            throws IOException, JSONException, NetworkException, PassportException, AccountsException {
        LoginController loginController = this.authRepository;
        // One environment is used for the backend client, the token lookup and the saved account,
        // so all three always agree.
        Environment environment = Environment.PRODUCTION;

        String email = extAuthCredits.email;
        Intrinsics.checkNotNull(email);
        String imapLogin = extAuthCredits.extAuthCredits.login;
        Intrinsics.checkNotNull(imapLogin);
        String imapPassword = extAuthCredits.extAuthCredits.password;
        Intrinsics.checkNotNull(imapPassword);
        String imapHost = extAuthCredits.extAuthCredits.host;
        Intrinsics.checkNotNull(imapHost);
        String imapPort = extAuthCredits.extAuthCredits.port;
        Intrinsics.checkNotNull(imapPort);
        Boolean imapSslValue = extAuthCredits.extAuthCredits.ssl;
        Intrinsics.checkNotNull(imapSslValue);
        // The null check above guarantees this unboxing cannot throw.
        boolean imapSsl = imapSslValue;

        GimapServerSettings settings = extAuthCredits.settings;
        String serverLogin = settings.login;
        String serverPassword = settings.password;
        String serverHost = settings.host;
        String serverPort = settings.port;
        Boolean serverSslValue = settings.ssl;
        // SSL is on unless the settings say otherwise
        boolean serverSsl = serverSslValue != null ? serverSslValue.booleanValue() : true;

        SocialNetwork socialNetwork = SocialNetwork.OTHER;
        AnalyticsFromValue analyticsFrom = AnalyticsFromValue.MAILISH_GIMAP;
        AccountsSaver accountsSaver = loginController.accountsSaver;
        BackendClient backendClient = loginController.clientChooser.getBackendClient(environment);
        NetworkRequestFactory requestFactory = backendClient.requestFactory;
        // Client id, secret and the analytics map are all read from the same backend client, so
        // the request identifies the application that the client was configured for.
        String masterClientId = backendClient.masterCredentials.getMasterClientId();
        String masterClientSecret = backendClient.masterCredentials.getMasterClientSecret();
        Map<String, String> analyticalData = backendClient.analyticsHelper.getAnalyticalData(
                backendClient.applicationDetails.getApplicationId(),
                backendClient.applicationDetails.getApplicationVersion());

        // The parser produces the master token; execute returns it as Object, hence the cast
        // below.
        Object response = backendClient.execute(requestFactory.create(new MailishAuthRequest(
                masterClientId, masterClientSecret, analyticalData,
                imapLogin, imapPassword, imapHost, imapPort, imapSsl,
                serverLogin, serverPassword, serverHost, serverPort, serverSsl,
                email)), MailishAuthResponseParser.INSTANCE);

        // The account is resolved from the token with social network OTHER and the gimap analytics
        // source, and it is saved with the event of that same source.
        return AccountsSaver.saveAccount(accountsSaver,
                loginController.getAccountByMasterToken(environment, (MasterToken) response, socialNetwork, analyticsFrom),
                analyticsFrom.toEvent(), false, 4);
    }

}
