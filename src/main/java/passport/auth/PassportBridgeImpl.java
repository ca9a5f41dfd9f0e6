/*
 * Wraps the Passport SDK for login, uid-to-token exchange and token dropping, choosing the testing
 * or production environment from an isTest flag. createLoginIntent builds an account filter and
 * login properties through private helpers and asks the SDK for an intent; getUid reads the uid
 * back from the login result extras. createExchangeFunction returns a function that turns a uid
 * and AuthCredentials into a token. clearToken sends a drop-token request through the process-wide
 * method dispatcher. The class has no fields; each public method creates its own PassportApi from
 * the given context.
 */
package passport.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.logging.Assertions;
import app.logging.Log2;
import app.logging.LogLevel2;

import com.yandex.passport.api.Passport;
import com.yandex.passport.api.PassportApi;
import com.yandex.passport.api.PassportApiFactory;
import com.yandex.passport.api.PassportEnvironment;
import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.api.exception.AccountsRetrievalException;
import com.yandex.passport.api.exception.CredentialsNotFoundException;
import com.yandex.passport.api.exception.InvalidGrantException;
import com.yandex.passport.api.exception.IoErrorException;
import com.yandex.passport.api.exception.UidNotFoundException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.credentials.StaticCredentials;
import com.yandex.passport.internal.di.DependencyContainer;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.LoginResult;
import com.yandex.passport.internal.entities.TurboAuthParams;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.impl.PassportApiImpl;
import com.yandex.passport.internal.impl.TokenValue;
import com.yandex.passport.internal.methods.RpcMethod;
import com.yandex.passport.internal.methods.performer.MethodPerformers;
import com.yandex.passport.internal.methods.performer.PerformMethodAction;
import com.yandex.passport.internal.properties.LoginProperties;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PassportBridgeImpl implements PassportBridge {

    public Intent createLoginIntent(Context context, String phoneNumber, String email, String firstName, String lastName, boolean isTest) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Empty prefill values are turned into null by createPassportProperties, so only filled
        // fields reach the SDK.
        LoginProperties passportProperties = createPassportProperties(createAccountFilter(isTest), phoneNumber, email, firstName, lastName);
        // The factory result is cast to PassportApiImpl; any other implementation would fail here
        // with ClassCastException.
        PassportApiImpl it = (PassportApiImpl) PassportApiFactory.create(context);

        Intent loginIntent = it.createLoginIntent(context, passportProperties);
        Intrinsics.checkNotNullExpressionValue(loginIntent, "createPassportApi(contex\u2026text, passportProperties)");
        return loginIntent;
    }

    @Override
    public Function2<Long, AuthCredentials, String> createExchangeFunction(Context context, boolean isTest) {
        Intrinsics.checkNotNullParameter(context, "context");

        // One PassportApi is created now and shared by every call of the returned function, and
        // isTest is captured too, so all calls use the same environment.
        PassportApi it = PassportApiFactory.create(context);
        Intrinsics.checkNotNullExpressionValue(it, "createPassportApi(context)");

        PassportApi passportApi = it;
        // Each call rebuilds the Uid and the SDK credentials, then reads the token string from
        // getAccountInfo's result cast to TokenValue.
        return (uid, credentials) -> {
            Uid uid2 = createUid(uid, isTest);
            StaticCredentials clientCredentials = createCredentials(credentials);
            try {
                return ((TokenValue) passportApi.getAccountInfo(uid2, clientCredentials)).getValue();
            } catch (InvalidGrantException | CredentialsNotFoundException | AccountNotFoundException | IoErrorException | UidNotFoundException | AccountsRetrievalException e) {
                // The six listed SDK exceptions become AuthException with only the message kept,
                // not the cause; since AuthException is checked and the function's invoke declares
                // nothing, sneakyThrow is used. Any other exception propagates unchanged.
                throw sneakyThrow(new AuthException(e.getMessage()));
            }
        };
    }

    /**
     * Return the user's uid from the login result in the intent extras.
     */
    public long getUid(Intent loginIntent) {
        Intrinsics.checkNotNullParameter(loginIntent, "loginIntent");
        Intrinsics.checkNotNullParameter(loginIntent, "intent");
        // Only the Uid's long value is returned and its environment is dropped, so a later
        // exchange must pass the same isTest flag for createUid to rebuild a matching Uid.
        return LoginResult.from(loginIntent.getExtras()).getUid().getValue();
    }

    @Override
    public void clearToken(Context context, String token) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(token, "token");

        PassportApi it = PassportApiFactory.create(context);
        Intrinsics.checkNotNullExpressionValue(it, "createPassportApi(context)");
        // The cast gives access to the logout start and error callbacks and the blank-argument
        // report used below.
        PassportApiImpl internalPassportApi = (PassportApiImpl) it;

        // Any RuntimeException inside the block goes to onLogoutError() before it is rethrown.
        internalPassportApi.onLogoutStart();
        try {
            // A blank token, such as one of only spaces, is reported but not rejected; the drop
            // request is still sent with it.
            if (kotlin.text.StringsKt.isBlank(token)) {
                internalPassportApi.reportBlankArgument("dropToken", 0L);
            }
            MethodPerformers requester = DependencyContainer.getPassportProcessGlobalComponent().getMethodPerformDispatcher();
            RpcMethod.DropToken method = new RpcMethod.DropToken(new ClientToken(token, ""));
            kotlin.reflect.KClass[] expectedErrors = new kotlin.reflect.KClass[0];
            Assertions assertions = Assertions.INSTANCE;
            // Outside release mode and with assertions enabled, this checks that the current
            // looper is not the main one, so callers should run clearToken on a background thread.
            if (!assertions.isReleaseMode()) {
                Looper mainLooper = Looper.getMainLooper();
                Looper looper = Looper.myLooper();
                if (assertions.isEnabled()) {
                    assertions.assertNotEquals("Code run in main thread!", mainLooper, looper);
                }
            }
            // Runs the request blocking; a failure is rethrown as is when expected, otherwise wrapped.
            PerformMethodAction result = new PerformMethodAction(requester, method);
            kotlin.reflect.KClass[] expectedErrorsCopy = Arrays.copyOf(expectedErrors, 0);
            Throwable error = MethodResults.failureOf(result);
            // A null failure means the drop succeeded, and the method returns without calling
            // onLogoutError.
            if (error == null) {
                return;
            }
            for (kotlin.reflect.KClass errorClass : expectedErrorsCopy) {
                if (errorClass.isInstance(error)) {
                    throw sneakyThrow(error);
                }
            }
            // Logging depends on Log2 being enabled, but the failure is wrapped and thrown either
            // way.
            Log2 log = Log2.INSTANCE;
            if (log.isEnabled()) {
                log.log(LogLevel2.ERROR, null, "catch non-PassportException from provider", error);
            }
            // With no expected errors, every failure is logged and thrown wrapped.
            throw sneakyThrow(new RuntimeException(error));
        } catch (RuntimeException e) {
            // This catch also receives the RuntimeException thrown just above, so wrapped failures
            // reach onLogoutError too; a Throwable that is not a RuntimeException, such as an
            // Error, skips it.
            internalPassportApi.onLogoutError(e);
            throw e;
        }
    }

    private AccountFilter createAccountFilter(boolean isTest) {
        PassportEnvironment environment;
        AccountFilter.Builder filterBuilder = new AccountFilter.Builder();
        // True selects the testing environment and false selects production, set as the filter's
        // primary environment.
        if (isTest) {
            environment = Passport.PASSPORT_ENVIRONMENT_TESTING;
            Intrinsics.checkNotNullExpressionValue(environment, "{\n            Passport.P\u2026RONMENT_TESTING\n        }");
        } else {
            environment = Passport.PASSPORT_ENVIRONMENT_PRODUCTION;
            Intrinsics.checkNotNullExpressionValue(environment, "{\n            Passport.P\u2026MENT_PRODUCTION\n        }");
        }
        filterBuilder.setPrimaryEnvironment(environment);
        return filterBuilder.build();
    }

    private LoginProperties createPassportProperties(AccountFilter filter, String phoneNumber, String email, String firstName, String lastName) {
        LoginProperties loginProperties;
        LoginProperties.Builder propertiesBuilder = new LoginProperties.Builder();
        // Each prefill value goes through nullIfEmpty; for example, an empty email becomes null
        // while a filled phone number is kept as is.
        TurboAuthParams turboAuthParams = new TurboAuthParams(nullIfEmpty(phoneNumber), nullIfEmpty(email), nullIfEmpty(firstName), nullIfEmpty(lastName));
        propertiesBuilder.setAccountFilter(filter);
        // The account filter is set before build, then the turbo params are attached as a new
        // TurboAuthParams built from the first one.
        loginProperties = propertiesBuilder.build().withTurboAuthParams(new TurboAuthParams(turboAuthParams));
        return loginProperties;
    }

    private Uid createUid(long uid, boolean isTest) {
        PassportEnvironment environment;
        // Uses the same isTest mapping as createAccountFilter, so the Uid matches the environment
        // of the login only when the caller passes the same flag to both.
        if (isTest) {
            environment = Passport.PASSPORT_ENVIRONMENT_TESTING;
            Intrinsics.checkNotNullExpressionValue(environment, "{\n            Passport.P\u2026RONMENT_TESTING\n        }");
        } else {
            environment = Passport.PASSPORT_ENVIRONMENT_PRODUCTION;
            Intrinsics.checkNotNullExpressionValue(environment, "{\n            Passport.P\u2026MENT_PRODUCTION\n        }");
        }
        Intrinsics.checkNotNullParameter(environment, "environment");
        Uid.Companion companion = Uid.Companion;
        // The public PassportEnvironment is converted to the internal Environment that
        // Uid.Companion.from takes together with the raw uid.
        Environment passportEnvironment = Environment.Companion.from(environment);
        Intrinsics.checkNotNullExpressionValue(passportEnvironment, "from(environment)");
        return companion.from(passportEnvironment, uid);
    }

    private StaticCredentials createCredentials(AuthCredentials authData) {
        String encryptedId = authData.clientID;
        String encryptedSecret = authData.clientSecret;
        Intrinsics.checkNotNullParameter(encryptedId, "encryptedId");
        Intrinsics.checkNotNullParameter(encryptedSecret, "encryptedSecret");

        Intrinsics.checkNotNullParameter(encryptedId, "encryptedId");
        Intrinsics.checkNotNullParameter(encryptedSecret, "encryptedSecret");
        // clientID and clientSecret go into StaticCredentials unchanged; nothing here transforms
        // them.
        StaticCredentials credentials = new StaticCredentials(encryptedId, encryptedSecret);

        return credentials;
    }

    /** An empty string as null, so an empty field leaves that value unset in the SDK. */
    private static String nullIfEmpty(String value) {
        // Only null and the empty string map to null; a string of spaces passes through unchanged.
        return value == null || value.isEmpty() ? null : value;
    }

    /**
     * Rethrows a throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, including a checked one like
        // AuthException, is thrown as is; the RuntimeException return type only lets callers write
        // throw sneakyThrow(...) so the compiler sees that branch end.
        throw (T) thrown;
    }
}
