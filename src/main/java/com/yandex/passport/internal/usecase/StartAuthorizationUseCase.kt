/*
 * Starts sign-in for the login held in an AuthTrack and turns the backend's answer into a call to
 * one of the caller's callbacks. A suggested language is fetched first and passed to
 * LoginController.authorize. The response is folded into an updated track, which then goes to
 * registration, to an error, or to a sign-in method picked from the filtered auth methods.
 * Failures other than cancellation reach onError rather than the returned Result. Params carries
 * the callbacks, and its secondary constructors map each screen's callback names and error type
 * onto one set.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.AccountType
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.network.response.ApiResponse
import com.yandex.passport.internal.network.response.ResponseAccountType
import com.yandex.passport.internal.network.response.SocialProvider
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.EventError
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams
import com.yandex.passport.internal.ui.domik.RegTrack
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Hands coroutineDispatchers.io to BaseUseCase, and keeps the collaborators that the language
 * lookup, the authorize call and the method choice depend on.
 */
internal class StartAuthorizationUseCase(
    private val loginController: LoginController,
    private val flagRepository: FlagResolverChain,
    private val errors: ErrorMapper,
    private val suggestedLanguageUseCase: GetSuggestedLanguageUseCase,
    coroutineDispatchers: CoroutineDispatchers,
) : BaseUseCase<StartAuthorizationUseCase.Params, Unit>(coroutineDispatchers.io) {

    /**
     * Runs the flow inside a LoadingScope that use closes when the block ends. It returns
     * startAuthorization's Result unchanged, after passing any failure it holds to emitError.
     */
    override suspend fun doExecute(params: Params): Result<Unit> = LoadingScope().use {
        val result = startAuthorization(params)
        result.exceptionOrNull()?.let { exception ->
            emitError(errors, exception)
        }

        result
    }

    /**
     * Any Exception other than cancellation is caught, mapped to an ErrorCode by ErrorMapper and
     * given to stringParams.onError with the track as passed in. Success is then returned, so the
     * outcome reaches the caller through the callbacks.
     */
    private suspend fun startAuthorization(stringParams: Params): Result<Unit> {
        try {
            val environment = stringParams.authTrack.environment
            val suggestedLanguageParams = GetSuggestedLanguageUseCase.SuggestedLanguageParams(
                environment,
                stringParams.authTrack.trackId
            )

            // The language lookup runs on that use case's own dispatcher. getOrThrow turns a
            // failed Result into an exception caught below, so authorize is never called without a
            // language.
            val suggestedLanguage: String = withContext(suggestedLanguageUseCase.coroutineDispatcher) {
                suggestedLanguageUseCase.run(suggestedLanguageParams)
            }.getOrThrow()

            val login = stringParams.authTrack.login
            val properties = stringParams.authTrack.properties
            // allowOnlySocial and sentSms are fixed to false, and previewsTrackId is passed on as
            // given, null unless the caller set it.
            val apiResponse = loginController.authorize(
                environment = environment,
                login = login,
                allowOnlySocial = false,
                sentSms = false,
                language = suggestedLanguage,
                preAuthEnvironment = properties.preAuthEnvironment,
                forceUid = properties.forceUid,
                previewsTrackId = stringParams.previewsTrackId
            )

            // The language is written into the track only after authorize returns; the same value
            // was already sent to the backend above.
            val authTrack = stringParams.authTrack.withLanguage(suggestedLanguage)

            handleAuthResponse(
                authTrack = authTrack,
                response = apiResponse,
                onCanAuthorizeByMagicLink = stringParams.onCanAuthorizeByMagicLink,
                onCanAuthorizeBySms = stringParams.onCanAuthorizeBySms,
                onCanAuthorizeByPasswordInstant = stringParams.onCanAuthorizeByPasswordInstant,
                onCanAuthorizeShowPassword = stringParams.onCanAuthorizeShowPassword,
                onCanAuthorizeByLoginRestore = stringParams.onCanAuthorizeByLoginRestore,
                onCanRegister = stringParams.onCanRegister,
                onCanLiteRegister = stringParams.onCanLiteRegister,
                onSocialAuth = stringParams.onSocialAuth,
                onError = stringParams.onError
            )
        } catch (exception: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the catch-all
            // below would report a cancelled coroutine as a sign-in error.
            throw exception
        } catch (exception: Exception) {
            stringParams.onError(stringParams.authTrack, errors.exceptionToErrorCode(exception))
        }

        return Result.success(Unit)
    }

    private suspend fun handleAuthResponse(
        authTrack: AuthTrack,
        response: ApiResponse,
        onCanAuthorizeByMagicLink: (DomikRegistrationParams) -> Unit,
        onCanAuthorizeBySms: (AuthTrack) -> Unit,
        onCanAuthorizeByPasswordInstant: (AuthTrack) -> Unit,
        onCanAuthorizeShowPassword: (AuthTrack) -> Unit,
        onCanAuthorizeByLoginRestore: (RegTrack) -> Unit,
        onCanRegister: (AuthTrack) -> Unit,
        onCanLiteRegister: (AuthTrack) -> Unit,
        onSocialAuth: (AuthTrack) -> Unit,
        onError: (AuthTrack, ErrorCode) -> Unit
    ) {
        // A null list becomes empty, so the filter and the size checks below never see a null
        // list.
        val authMethods = response.authMethods.orEmpty()

        // The response must carry a login: a null throws NullPointerException, which
        // startAuthorization reports through onError. Track id, account type and phone number fall
        // back to the track's values when the response has none, while liteRegistrationAllowed is
        // always taken from the response.
        var track = authTrack.withLogin(response.login!!).copy(
            authMethods = authMethods,
            // The track the backend started goes on with the login to the next screen.
            trackId = response.trackId ?: authTrack.trackId,
            accountType = response.accountType ?: authTrack.accountType,
            liteRegistrationAllowed = response.liteRegistrationAllowed,
            phoneNumber = response.phoneNumber ?: authTrack.phoneNumber,
        )
            .withAllowAutoLogin(response.status)

        // These optional fields each replace the track's value only when present; an absent field
        // leaves the earlier value in place.
        response.maskedLogin?.let { maskedLogin ->
            track = track.copy(maskedLogin = maskedLogin)
        }

        response.magicLinkEmail?.let { magicLinkEmail ->
            track = track.copy(magicLinkEmail = magicLinkEmail)
        }

        response.maskedPhoneNumber?.let { maskedPhoneNumber ->
            track = track.copy(maskedPhoneNumber = maskedPhoneNumber)
        }

        // A message is stored on the track and clears the reset track, with accountNotfound set to
        // false.
        response.message?.let { message ->
            track = track.withMessage(message).withResetTrack(
                resetTrack = null,
                accountNotfound = false
            )
        }

        // Verification is tested first, so a verified response goes to registration even if it
        // also lists errors. Errors are consulted only for an unverified response.
        if (response.isVerified) {
            if (response.message != null) {
                track = track.withResetTrack(resetTrack = null, accountNotfound = false)
            }
            // Lite registration needs all three conditions: a LITE auth type, a filter that
            // supports LITE, and the flag. If any one is missing, the track goes to onCanRegister.
            if (track.authType == ResponseAccountType.LITE &&
                track.properties.filter.supports(AccountType.LITE) &&
                flagRepository.isEnabled(PassportFlags.LITE_REGISTRATION_ON_ONE_TAP)) {
                onCanLiteRegister(track)
            } else {
                onCanRegister(track)
            }
        } else if (!response.errors.isNullOrEmpty()) {
            // Only the first error is used. It is emitted to errorCodeEvents and then passed to
            // onError.
            val errorCode = response.errors!![0]
            onErrorEvent(track, errorCode, onError)
        } else {
            // Methods with ordinal 1 and 3 are only kept when the matching flag or track state allows them
            val authMethodsFiltered = (track.authMethods ?: emptyList()).filter { method ->
                when (method.ordinal) {
                    // The filter switches on ordinal, so each branch follows a constant's position
                    // in its enum, not its name; reordering the constants changes which methods
                    // these rules touch. Ordinals 0, 2 and any above 3 always pass.
                    0 -> true
                    // liteRegistrationAllowed is required in every case; on top of that, either
                    // the flag is on or the auth type is LITE.
                    1 ->
                        (flagRepository.isEnabled(PassportFlags.TURN_MAGICLINK_FOR_ALL) || track.authType == ResponseAccountType.LITE) && track.liteRegistrationAllowed
                    2 -> true
                    // The size test reads the unfiltered list. For example, with the flag off, a
                    // list holding only this method has size 1 and keeps it; a list of two methods
                    // that includes it drops it.
                    3 ->
                        flagRepository.isEnabled(PassportFlags.TURN_AUTH_BY_SMS_CODE_ON) || track.authMethods?.size == 1
                    else -> true
                }
            }
            // This counts the filtered methods, not those in the response.
            val methodCount = authMethodsFiltered.size

            // The first true branch wins. PASSWORD with a password already on the track is tried
            // at once; PASSWORD without one opens the password screen; MAGIC_LINK alone goes to
            // the magic-link step, but MAGIC_LINK together with SMS_CODE also opens the password
            // screen.
            when {

                // Both conditions are needed; a track with no password but PASSWORD allowed falls
                // through to the next branch.
                track.password != null &&
                    authMethodsFiltered.contains(SocialProvider.PASSWORD) -> onCanAuthorizeByPasswordInstant(track)

                authMethodsFiltered.contains(SocialProvider.PASSWORD) ||
                    authMethodsFiltered.contains(SocialProvider.OTP) ||
                    (authMethodsFiltered.contains(SocialProvider.MAGIC_LINK) &&
                        authMethodsFiltered.contains(SocialProvider.SMS_CODE)) ->
                    onCanAuthorizeShowPassword(track)
                // This branch is tested before the empty-list branch, so a LITE track with a phone
                // never ends as "lite overheat email". It builds a RegTrack positionally with
                // origin NEOPHONISH_RESTORE and clears its reset data.
                track.phone != null &&
                    authMethodsFiltered.isEmpty() && track.authType == ResponseAccountType.LITE -> {
                    onCanAuthorizeByLoginRestore(
                        RegTrack(
                            track.properties,
                            track.trackId,
                            track.identifier,
                            track.password,
                            track.phone,
                            null,
                            null,
                            null,
                            track.consentState,
                            RegTrack.RegOrigin.NEOPHONISH_RESTORE,
                            track.origin,
                            track.authType,
                            null,
                            null,
                            false,
                            track.authSource
                        ).withResetData(null)
                    )
                }
                // Reached only when MAGIC_LINK is present without PASSWORD, OTP or SMS_CODE. The
                // params are built positionally from track fields, with fixed nulls, false and
                // zeros.
                authMethodsFiltered.contains(SocialProvider.MAGIC_LINK) -> onCanAuthorizeByMagicLink(
                    DomikRegistrationParams(
                        track.properties,
                        track.firstName,
                        track.lastName,
                        track.identifier,
                        track.phone,
                        null,
                        null,
                        track.authType,
                        null,
                        false,
                        0,
                        0,
                        track.trackId,
                        track.authSource
                    )
                )
                // SMS_CODE reaches this branch only when MAGIC_LINK is absent, since the two
                // together were taken by the password branch.
                authMethodsFiltered.contains(SocialProvider.SMS_CODE) -> onCanAuthorizeBySms(track)
                // Social providers are tried only after every password, OTP, magic-link and SMS
                // case above.
                authMethodsFiltered.any { it.isSocialAuth } -> onSocialAuth(track)

                // Reached only when no earlier branch matched and the filtered list is empty. A
                // non-empty list with no matching method falls to the else branch, which calls
                // onError with "unknown error" directly and emits nothing to errorCodeEvents.
                methodCount == 0 -> {
                    // The LITE auth type decides which of the two messages is reported.
                    if (track.authType == ResponseAccountType.LITE) {
                        onErrorEvent(track, "lite overheat email", onError)
                    } else {
                        onErrorEvent(track, "no auth methods", onError)
                    }
                }
                else -> onError(track, ErrorCode("unknown error"))
            }
        }
    }

    /**
     * Wraps the message in an ErrorCode and sends that same object both to errorCodeEvents and to
     * the callback.
     */
    private suspend fun onErrorEvent(
        authTrack: AuthTrack,
        errorMessage: String,
        onError: (AuthTrack, ErrorCode) -> Unit
    ) {
        val errorCode = ErrorCode(errorMessage)
        // emit suspends until it returns, so collectors see the code before onError runs.
        errorCodeEvents.emit(errorCode)
        onError(authTrack, errorCode)
    }

    /**
     * The primary constructor's callbacks match handleAuthResponse one to one, and previewsTrackId
     * stays null unless the identifier constructor sets it. The relogin constructor drops the
     * RegTrack and passes onLoginAccountNotFound the authTrack given to the constructor, which
     * lacks the response's login and the suggested language. As a data class, Params compares the
     * callback lambdas by reference in equals.
     */
    data class Params(
        val authTrack: AuthTrack,
        val previewsTrackId: String? = null,
        val onCanAuthorizeByMagicLink: (DomikRegistrationParams) -> Unit,
        val onCanAuthorizeBySms: (AuthTrack) -> Unit,
        val onCanAuthorizeByPasswordInstant: (AuthTrack) -> Unit,
        val onCanAuthorizeShowPassword: (AuthTrack) -> Unit,
        val onCanAuthorizeByLoginRestore: (RegTrack) -> Unit,
        val onCanRegister: (AuthTrack) -> Unit,
        val onCanLiteRegister: (AuthTrack) -> Unit,
        val onSocialAuth: (AuthTrack) -> Unit,
        val onError: (AuthTrack, ErrorCode) -> Unit
    ) {
        /**
         * The callbacks under the names the turbo-app sign-in screen passes them by, one for one.
         */
        constructor(
            authTrack: AuthTrack,
            onSendMagicLink: (DomikRegistrationParams) -> Unit,
            onAuthorizeBySms: (AuthTrack) -> Unit,
            onPasswordInstantError: (AuthTrack) -> Unit,
            onShowPassword: (AuthTrack) -> Unit,
            onLoginRestore: (RegTrack) -> Unit,
            onCanRegister: (AuthTrack) -> Unit,
            onCanLiteRegister: (AuthTrack) -> Unit,
            onSocialAuth: (AuthTrack) -> Unit,
            onError: (AuthTrack, EventError) -> Unit,
        ) : this(
            authTrack = authTrack,
            onCanAuthorizeByMagicLink = onSendMagicLink,
            onCanAuthorizeBySms = onAuthorizeBySms,
            onCanAuthorizeByPasswordInstant = onPasswordInstantError,
            onCanAuthorizeShowPassword = onShowPassword,
            onCanAuthorizeByLoginRestore = onLoginRestore,
            onCanRegister = onCanRegister,
            onCanLiteRegister = onCanLiteRegister,
            onSocialAuth = onSocialAuth,
            onError = { track, error -> onError(track, error.toEventError()) },
        )

        /**
         * The callbacks under the names the identifier screen passes them by: the password is
         * tried at once through [onPartitionNewAccount], a free login goes on through
         * [onSocialLogin], an account restored by phone registers through [onRegisterByPhone], and
         * a social way in opens through [onProviderWithAppChooser].
         */
        constructor(
            authTrack: AuthTrack,
            onMagicLink: (DomikRegistrationParams) -> Unit,
            onSmsLogin: (AuthTrack) -> Unit,
            onPartitionNewAccount: (AuthTrack) -> Unit,
            onPassword: (AuthTrack) -> Unit,
            onRegisterByPhone: (RegTrack) -> Unit,
            onSocialLogin: (AuthTrack) -> Unit,
            onCanLiteRegister: (AuthTrack) -> Unit,
            onProviderWithAppChooser: (AuthTrack) -> Unit,
            onCannotLogin: (AuthTrack, ErrorCode) -> Unit,
            previousTrackId: String?,
        ) : this(
            authTrack = authTrack,
            previewsTrackId = previousTrackId,
            onCanAuthorizeByMagicLink = onMain(onMagicLink),
            onCanAuthorizeBySms = onMain(onSmsLogin),
            onCanAuthorizeByPasswordInstant = onMain(onPartitionNewAccount),
            onCanAuthorizeShowPassword = onMain(onPassword),
            onCanAuthorizeByLoginRestore = onMain(onRegisterByPhone),
            onCanRegister = onMain(onSocialLogin),
            onCanLiteRegister = onMain(onCanLiteRegister),
            onSocialAuth = onMain(onProviderWithAppChooser),
            onError = { track, error -> onMain { onCannotLogin(track, error) } },
        )

        /**
         * The callbacks under the names the relogin screen passes them by. A relogin has no login
         * restore: that case ends as [onLoginAccountNotFound] for the track being relogged.
         */
        constructor(
            authTrack: AuthTrack,
            onFailed: (AuthTrack, EventError) -> Unit,
            onMagicLinkLogin: (DomikRegistrationParams) -> Unit,
            onSmsLogin: (AuthTrack) -> Unit,
            onLoginPassword: (AuthTrack) -> Unit,
            onRelogin: (AuthTrack) -> Unit,
            onRegRequired: (AuthTrack) -> Unit,
            onLoginAccountNotFound: (AuthTrack) -> Unit,
            onLiteOffered: (AuthTrack) -> Unit,
            onLoginSocial: (AuthTrack) -> Unit,
        ) : this(
            authTrack = authTrack,
            onCanAuthorizeByMagicLink = onMagicLinkLogin,
            onCanAuthorizeBySms = onSmsLogin,
            onCanAuthorizeByPasswordInstant = onLoginPassword,
            onCanAuthorizeShowPassword = onRelogin,
            onCanAuthorizeByLoginRestore = { onLoginAccountNotFound(authTrack) },
            onCanRegister = onRegRequired,
            onCanLiteRegister = onLiteOffered,
            onSocialAuth = onLoginSocial,
            onError = { track, error -> onFailed(track, error.toEventError()) },
        )
    }
}

/** The error as the screens that take an [EventError] get it. */
private fun ErrorCode.toEventError(): EventError = this as? EventError ?: EventError(errorCode, exception)

/**
 * The identifier screen's callbacks set its live data, which only the main thread may do, while
 * the use case runs on the IO dispatcher: each call is handed on to the main thread.
 */
private fun <T> onMain(callback: (T) -> Unit): (T) -> Unit = { value -> onMain { callback(value) } }

/**
 * On the main thread the action runs inline. Otherwise it is posted to a new Handler on the main
 * looper and runs later, so the caller does not wait for it.
 */
private fun onMain(action: () -> Unit) {
    // A thread without a looper gets null from myLooper, which never equals the main looper, so
    // the action is posted.
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
        action()
    } else {
        android.os.Handler(android.os.Looper.getMainLooper()).post(action)
    }
}
