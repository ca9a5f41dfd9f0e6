/*
 * Manages the payer's OAuth credentials against the optional passport bridge. getCredentials
 * validates the payer's token and uid. When exchange is required, it swaps the token through the
 * bridge and stores the exchanged token in the token field via TokenSaver. isSaved drops that
 * stored token through the bridge. Each bridge call is reported as an analytics event observing
 * the returned promise, and each fails with a descriptive error when the passport library is
 * missing.
 */
package app.sdk.reflect;

import android.content.Context;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.EvaluationException;
import app.json.Flows;
import app.json.Json;
import app.json.Logger2;
import app.json.Promise;
import app.json.Result2;
import app.payment.flow2.AnalyticsEvents;
import app.payment.flow2.BackendAuthorizationError;
import app.payment.flow2.OAuthCredentials;
import app.payment.flow2.SavedCardSource;

import passport.auth.AuthCredentials;
import passport.auth.CredentialsHolder;
import passport.auth.PassportBridge;

import payment.model.Payer;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PassportTokenManager implements SavedCardSource {
    public final Context context;
    public final boolean exchangeRequired;
    public final Payer payer;
    /**
     * Holds the exchanged token, which TokenSaver sets after a successful exchange. It is null
     * until then, and isSaved treats null as nothing to drop.
     */
    public String token;
    public final boolean useTestEnvironment;

    public PassportTokenManager(Context context, Payer payer, boolean exchangeRequired, boolean useTestEnvironment) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(payer, "payer");
        this.context = context;
        this.payer = payer;
        this.exchangeRequired = exchangeRequired;
        this.useTestEnvironment = useTestEnvironment;
    }

    @Override 
    public final Promise<Boolean> isSaved() {
        String token = this.token;
        // When exchange is required, a null token means no exchange has succeeded, so dropping is
        // an error rather than a no-op.
        if (this.exchangeRequired && token == null) {
            return Flows.failure(BackendAuthorizationError.tokenDropError("Current exchanged Oauth token is not set"));
        }
        if (token == null) {
            // Without exchange and without a token there is nothing to clear, so the result is
            // false rather than a failure.
            return Flows.success(false);
        }
        PassportBridge passportAdapter = PassportAdapterHolder.INSTANCE.getPassportAdapter();
        if (passportAdapter == null) {
            return Flows.failure(BackendAuthorizationError.tokenDropError(new StringBuilder().append("Failed to perform Oauth token ").append("drop").append(" due to the missing \\\"passport\\\" library dependency.\nPlease, make sure that it is provided in your .gradle file.\n").toString()));
        }
        // The analytics event below observes this same promise, which is the one returned to the
        // caller.
        Promise<Boolean> promise = Flows.promise(new PassportTokenDropper(token, passportAdapter));
        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
        // Throws NullPointerException if the analytics instance is not set, before any event is
        // sent.
        Objects.requireNonNull(AnalyticsEvents.instance);
        AnalyticsEvents.Companion.sendEvent$default(companion, "drop_oauth_token", null, 2).observe(promise);
        return promise;
    }

    /**
     * Promise body that clears the given token through the bridge using the manager's context.
     */
    private final class PassportTokenDropper extends Lambda implements Function3 {
    final PassportBridge passportAdapter;
    final String token;

    PassportTokenDropper(String str, PassportBridge passportBridge) {
        super(3);
        this.token = str;
        this.passportAdapter = passportBridge;
    }

    @Override 
    public Object invoke(Object promise, Object resolve, Object reject) {
        Promise typedPromise = (Promise) promise;
        Function1 resolveFunction = (Function1) resolve;
        invoke(typedPromise, resolveFunction, (Function1) reject);
        return Unit.INSTANCE;
    }

    public void invoke(Promise<Boolean> promise, Function1<? super Boolean, Unit> resolve, Function1<? super EvaluationException, Unit> reject) {
        Intrinsics.checkNotNullParameter(promise, "$this$promise");
        Intrinsics.checkNotNullParameter(resolve, "resolve");
        Intrinsics.checkNotNullParameter(reject, "reject");
        try {
            this.passportAdapter.clearToken(PassportTokenManager.this.context, this.token);
            // Resolves with true only after clearToken returns; any throwable from clearToken goes
            // to reject instead.
            resolve.invoke(Boolean.TRUE);
        } catch (Throwable e) {
            String message = e.getMessage();
            if (message == null) {
                // A throwable without a message is described by its class name, so the
                // EvaluationException never gets a null message.
                message = e.getClass().getName();
            }
            Intrinsics.checkNotNullExpressionValue(message, "e.message ?: e.javaClass.name");
            reject.invoke(new EvaluationException(message, e));
        }
    }
}

    @Override 
    public Promise<OAuthCredentials> getCredentials() {
        Payer payer = this.payer;
        String oauthToken = payer.oauthToken;
        String uid = payer.uid;
        // Null and empty both count as missing. If both are missing, the result is a success with
        // null credentials. If only one is missing, the result is a logged missing-field error
        // naming it. If both are present, the result is OAuthCredentials. For example, token "abc"
        // with uid "" fails with a missing "Uid" error.
        boolean oauthMissing = Json.isNullOrEmpty(oauthToken);
        boolean uidMissing = Json.isNullOrEmpty(uid);
        Result2 result;
        if (oauthMissing && uidMissing) {
            result = CoroutineUtils.successResult(null);
        } else if (oauthMissing && !uidMissing) {
            EvaluationException error = BackendAuthorizationError.missingFieldError("Oauth");
            Logger2.log(error.getMessage());
            result = CoroutineUtils.errorResult(error);
        } else if (!oauthMissing && uidMissing) {
            EvaluationException error = BackendAuthorizationError.missingFieldError("Uid");
            Logger2.log(error.getMessage());
            result = CoroutineUtils.errorResult(error);
        } else {
            Intrinsics.checkNotNull(oauthToken);
            Intrinsics.checkNotNull(uid);
            result = CoroutineUtils.successResult(new OAuthCredentials(oauthToken, uid));
        }
        // The result is turned into a promise and, through flatMap, handed to
        // PassportTokenExchanger.
        return CoroutineUtils.toPromise(result).flatMap(new PassportTokenExchanger());
    }

    /**
     * Decides, for each set of credentials, whether to pass them through unchanged or exchange the
     * token.
     */
    private final class PassportTokenExchanger extends Lambda implements Function1 {
    PassportTokenExchanger() {
        super(1);
    }

    @Override 
    public Object invoke(Object obj) {
        return invoke((OAuthCredentials) obj);
    }

    public final Promise<OAuthCredentials> invoke(OAuthCredentials credentials) {
        Promise<OAuthCredentials> promise;
        if (credentials == null) {
            // Null credentials, which come from a payer with neither token nor uid, stay null and
            // are not exchanged.
            promise = Flows.success(null);
        } else if (!PassportTokenManager.this.exchangeRequired) {
            promise = Flows.success(credentials);
        } else {
            PassportBridge passportAdapter = PassportAdapterHolder.INSTANCE.getPassportAdapter();
            if (passportAdapter == null) {
                promise = Flows.failure(BackendAuthorizationError.oauthExchangeError(new StringBuilder().append("Failed to perform Oauth token ").append("exchange").append(" due to the missing \\\"passport\\\" library dependency.\nPlease, make sure that it is provided in your .gradle file.\n").toString()));
            } else {
                PassportTokenManager manager = PassportTokenManager.this;
                String uid = credentials.uid;
                boolean useTestEnvironment = manager.useTestEnvironment;
                // The bridge builds the exchange function for the manager's context and
                // environment flag. The same flag selects the test or other client credentials
                // below.
                Function2<Long, AuthCredentials, String> exchangeFunction = passportAdapter.createExchangeFunction(manager.context, useTestEnvironment);
                AuthCredentials authCredentials;
                if (useTestEnvironment) {
                    authCredentials = CredentialsHolder.testCredentials;
                } else {
                    authCredentials = CredentialsHolder.otherCredentials;
                }
                // The promise is built from ExchangeAction, given the exchange function, the uid
                // and the client credentials. Its errors pass through ExchangeErrorMapper. A
                // resulting token string goes to TokenSaver, which stores it and returns
                // credentials with the new token and the original uid.
                promise = Flows.promise(new ExchangeAction(exchangeFunction, uid, authCredentials)).mapError(ExchangeErrorMapper.INSTANCE).map(new TokenSaver(manager, credentials));
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                Objects.requireNonNull(AnalyticsEvents.instance);
                AnalyticsEvents.Companion.sendEvent$default(companion, "exchange_oauth_token", null, 2).observe(promise);
            }
        }
        return promise;
    }
}
}
