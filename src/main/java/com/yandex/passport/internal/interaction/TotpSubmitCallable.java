/*
 * Submits a TOTP code for an auth track and returns the finished authorization. call() takes the
 * client credentials for the track's environment and posts an RfcOtpRequest with the track id and
 * code through that environment's BackendClient. It parses the reply with CommitMagicLinkCall
 * using the credentials' client id, then passes the resulting AuthResponse2 to finishAuthorization
 * with the TOTP analytics value. Failures are thrown to the caller rather than posted.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.api.exception.CredentialsNotFoundException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.CommitMagicLinkCall;
import com.yandex.passport.internal.network.exception.NetworkException;
import com.yandex.passport.internal.network.requester.NetworkRequestFactory;
import com.yandex.passport.internal.network.requester.RfcOtpRequest;
import com.yandex.passport.internal.network.response.AuthResponse2;
import com.yandex.passport.internal.ui.domik.AuthTrack;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class TotpSubmitCallable implements Callable {
    public final DomikBaseInteraction interaction;
    public final AuthTrack track;
    public final String totp;

    public TotpSubmitCallable(DomikBaseInteraction domikBaseInteraction, AuthTrack authTrack, String str) {
        this.interaction = domikBaseInteraction;
        this.track = authTrack;
        this.totp = str;
    }

    @Override
    public final Object call() throws CredentialsNotFoundException, AccountsException, NetworkException, IOException {
        DomikBaseInteraction interaction = this.interaction;
        AuthTrack track = this.track;
        String totp = this.totp;
        DomikLoginHelper helper = interaction.loginHelper;
        Environment environment = track.getEnvironment();
        String trackId = track.getTrackId();
        Credentials credentials = helper.properties.getCredentials(environment);
        // Missing credentials for the environment fail before any network request is made.
        if (credentials == null) {
            throw new CredentialsNotFoundException(environment);
        }
        BackendClient backendClient = helper.clientChooser.getBackendClient(environment);
        String clientId = credentials.getClientId();
        NetworkRequestFactory requestFactory = backendClient.requestFactory;
        // execute takes the posted request and the CommitMagicLinkCall that reads the reply. That
        // call is built from the same backend client, the same track id and the credentials'
        // client id.
        Object response = backendClient.execute(requestFactory.post(new RfcOtpRequest(trackId, totp, null)),
                new CommitMagicLinkCall(backendClient, trackId, clientId));
        // execute returns Object, so a reply of any other type fails here with ClassCastException.
        AuthResponse2 authResponse = (AuthResponse2) response;
        return helper.finishAuthorization(environment, authResponse, null, AnalyticsFromValue.TOTP);
    }
}
