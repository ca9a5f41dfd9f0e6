package passport.auth;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function2;

/**
 * Bridge to the Passport SDK.
 */
public interface PassportBridge {

    /**
     * Create an intent to pass to Passport SDK.
     *
     * @param context            a {@link Context} to be used to call a Passport.
     * @param phoneNumber        phone number a user filled before starting login.
     * @param email              email value a user filled before starting login.
     * @param firstName          first name a user filled before starting login.
     * @param lastName           last name a user filled before starting login.
     * @param isTest             whether the test Passport environment is used.
     */
    Intent createLoginIntent(Context context,
                             String phoneNumber,
                             String email,
                             String firstName,
                             String lastName,
                             boolean isTest
    );

    /**
     * Create a function to be called to exchange uid for a user token.
     *
     * @param context a {@link Context} to use passportApi with.
     * @param isTest  whether a test environment is used.
     * @return a function that takes user's uid and credentials, and returns the resulting token value.
     */
    Function2<Long, AuthCredentials, String> createExchangeFunction(Context context, boolean isTest);

    /**
     * Return user's uid from intent extras.
     */
    long getUid(Intent loginIntent);

    /**
     * Drops the given client token in the Passport SDK.
     *
     * @param context a {@link Context} to use passportApi with.
     * @param token   the client token to drop
     */
    void clearToken(Context context, String token);
}
