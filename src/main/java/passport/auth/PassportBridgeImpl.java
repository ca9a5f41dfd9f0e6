package passport.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.logging.Assertions;
import app.logging.Log2;
import app.logging.LogLevel2;
import app.payment.common.util.CommonUtils;

import com.yandex.passport.api.exception.u_2;
import com.yandex.passport.api.m_2;
import com.yandex.passport.api.x;
import com.yandex.passport.internal.entities.g;
import com.yandex.passport.internal.entities.q_2;
import com.yandex.passport.internal.j_2;
import com.yandex.passport.internal.methods.x0;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps app calls onto the Passport SDK, choosing the testing or production environment from
 * isTest.
 */
public final class PassportBridgeImpl implements PassportBridge {

    public Intent createLoginIntent(Context context, String phoneNumber, String email, String firstName, String lastName, boolean isTest) {
        Intrinsics.checkNotNullParameter(context, "context");

        // The filter fixes the environment, and the prefilled fields go into the login properties.
        com.yandex.passport.internal.properties.g passportProperties = createPassportProperties(createAccountFilter(isTest), phoneNumber, email, firstName, lastName);
        com.yandex.passport.internal.impl.d it = (com.yandex.passport.internal.impl.d) com.yandex.passport.api.g.a(context);

        Intent loginIntent = it.d(context, passportProperties);
        Intrinsics.checkNotNullExpressionValue(loginIntent, "createPassportApi(contex\u2026text, passportProperties)");
        return loginIntent;
    }

    @Override
    public Function2<Long, AuthCredentials, String> createExchangeFunction(Context context, boolean isTest) {
        Intrinsics.checkNotNullParameter(context, "context");

        // The API object is created once and captured, so every call of the returned function
        // reuses it.
        m_2 it = com.yandex.passport.api.g.a(context);
        Intrinsics.checkNotNullExpressionValue(it, "createPassportApi(context)");

        m_2 passportApi = it;
        // Builds the SDK uid and credentials on each call, so one function serves any uid and
        // credential pair.
        return (uid, credentials) -> {
            com.yandex.passport.internal.entities.r_2 uid2 = createUid(uid, isTest);
            com.yandex.passport.internal.credentials.c_2 clientCredentials = createCredentials(credentials);
            try {
                return passportApi.i(uid2, clientCredentials).getValue();
            } catch (com.yandex.passport.api.exception.a e) {
                // Function2 cannot declare checked exceptions, so the AuthException is thrown
                // undeclared and callers must catch Throwable or AuthException to see it.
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
        // Fails with a NullPointerException if the intent is null; the extras themselves go to the
        // SDK as they are.
        return com.yandex.passport.internal.entities.j_2.a(loginIntent.getExtras()).a_4.b_4;
    }

    @Override
    public void clearToken(Context context, String token) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(token, "token");

        m_2 it = com.yandex.passport.api.g.a(context);
        Intrinsics.checkNotNullExpressionValue(it, "createPassportApi(context)");
        com.yandex.passport.internal.impl.d internalPassportApi = (com.yandex.passport.internal.impl.d) it;

        // Any RuntimeException inside the block goes to f() before it is rethrown.
        internalPassportApi.e();
        try {
            if (kotlin.text.StringsKt.isBlank(token)) {
                // Only called when the check on the token passes, with the name "dropToken" and 0.
                internalPassportApi.r("dropToken", 0L);
            }
            com.yandex.passport.internal.methods.requester.c_2 requester = internalPassportApi.f;
            x0.n_2 method = new x0.n_2(new com.yandex.passport.internal.entities.b(token, ""));
            kotlin.reflect.KClass[] expectedErrors = new kotlin.reflect.KClass[0];
            Assertions assertions = Assertions.INSTANCE;
            // Outside release mode this flags a call on the main thread, since the request below
            // blocks until it finishes.
            if (!assertions.isReleaseMode()) {
                Looper mainLooper = Looper.getMainLooper();
                Looper looper = Looper.myLooper();
                if (assertions.isEnabled()) {
                    assertions.assertNotEquals("Code run in main thread!", mainLooper, looper);
                }
            }
            // Runs the request blocking; a failure is rethrown as is when expected, otherwise wrapped.
            Object result = CommonUtils.runBlocking(new com.yandex.passport.internal.methods.requester.b(requester, method, null));
            kotlin.reflect.KClass[] expectedErrorsCopy = Arrays.copyOf(expectedErrors, 0);
            Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
            if (error == null) {
                return;
            }
            // expectedErrors is empty, so this loop never rethrows.
            for (kotlin.reflect.KClass errorClass : expectedErrorsCopy) {
                if (errorClass.isInstance(error)) {
                    throw sneakyThrow(error);
                }
            }
            Log2 log = Log2.INSTANCE;
            if (log.isEnabled()) {
                log.log(LogLevel2.ERROR, null, "catch non-PassportException from provider", error);
            }
            // With no expected errors, every failure is logged and thrown wrapped in u_2.
            throw sneakyThrow(new u_2(error));
        } catch (RuntimeException e) {
            internalPassportApi.f(e);
            throw e;
        }
    }

    /**
     * Builds an account filter that only sets the environment.
     */
    private g createAccountFilter(boolean isTest) {
        x environment;
        g.a filterBuilder = new g.a();
        if (isTest) {
            environment = com.yandex.passport.api.g.b;
            Intrinsics.checkNotNullExpressionValue(environment, "{\n            Passport.P\u2026RONMENT_TESTING\n        }");
        } else {
            environment = com.yandex.passport.api.g.a_4;
            Intrinsics.checkNotNullExpressionValue(environment, "{\n            Passport.P\u2026MENT_PRODUCTION\n        }");
        }
        filterBuilder.g(environment);
        return filterBuilder.b();
    }

    private com.yandex.passport.internal.properties.g createPassportProperties(g filter, String phoneNumber, String email, String firstName, String lastName) {
        com.yandex.passport.internal.properties.g loginProperties;
        com.yandex.passport.internal.properties.g.a propertiesBuilder = new com.yandex.passport.internal.properties.g.a();
        // Empty strings become null, so an empty field leaves that value unset in the SDK.
        q_2 turboAuthParams = new q_2(CommonUtils.nullIfEmpty(phoneNumber), CommonUtils.nullIfEmpty(email), CommonUtils.nullIfEmpty(firstName), CommonUtils.nullIfEmpty(lastName));
        propertiesBuilder.s = new q_2(turboAuthParams);
        propertiesBuilder.v(filter);
        loginProperties = propertiesBuilder.h();
        return loginProperties;
    }

    /**
     * Pairs the numeric uid with the same environment choice as the login filter, so a uid is read
     * in the environment it came from.
     */
    private com.yandex.passport.internal.entities.r_2 createUid(long uid, boolean isTest) {
        x environment;
        if (isTest) {
            environment = com.yandex.passport.api.g.b;
            Intrinsics.checkNotNullExpressionValue(environment, "{\n            Passport.P\u2026RONMENT_TESTING\n        }");
        } else {
            environment = com.yandex.passport.api.g.a_4;
            Intrinsics.checkNotNullExpressionValue(environment, "{\n            Passport.P\u2026MENT_PRODUCTION\n        }");
        }
        Intrinsics.checkNotNullParameter(environment, "environment");
        com.yandex.passport.internal.entities.r_2.a companion = com.yandex.passport.internal.entities.r_2.Companion;
        j_2 passportEnvironment = j_2.a(environment.b());
        Intrinsics.checkNotNullExpressionValue(passportEnvironment, "from(environment)");
        return companion.d(passportEnvironment, uid);
    }

    /**
     * Passes both strings unchanged into the SDK credentials object; null values fail here.
     */
    private com.yandex.passport.internal.credentials.c_2 createCredentials(AuthCredentials authData) {
        String encryptedId = authData.clientID;
        String encryptedSecret = authData.clientSecret;
        Intrinsics.checkNotNullParameter(encryptedId, "encryptedId");
        Intrinsics.checkNotNullParameter(encryptedSecret, "encryptedSecret");

        Intrinsics.checkNotNullParameter(encryptedId, "encryptedId");
        Intrinsics.checkNotNullParameter(encryptedSecret, "encryptedSecret");
        com.yandex.passport.internal.credentials.c_2 credentials = new com.yandex.passport.internal.credentials.c_2(encryptedId, encryptedSecret);

        return credentials;
    }

    /**
     * Rethrows a throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
