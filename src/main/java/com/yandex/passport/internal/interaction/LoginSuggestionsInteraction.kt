package com.yandex.passport.internal.interaction

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.network.response.AuthResponse
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.legacy.async.Task

/**
 * Request backend for alternative login suggestions for requests cannot be used as a login.
 *
 * Successful result is passed to [onSuggestRequested]. It may includes suggestions list and track to use during registration.
 *
 * @property clientChooser Backend getter based on current environment
 * @property loginSuggestionsRequest Request object to backend
 * @property errorMapper Failure mapper for [errors]
 * @property onSuggestRequested Callback for new intent to registration process with updated track and suggestions list
 */
class LoginSuggestionsInteraction(
    private val clientChooser: ApiEnvironmentRegistry,
    @JvmField internal val loginSuggestionsRequest: LoginSuggestionsRequest,
    @JvmField internal val errorMapper: ErrorMapper,
    private val onSuggestRequested: (track: RegTrack, suggestResult: AuthResponse) -> Unit
) : BaseInteraction() {
    /** [errorMessages] under the name the suggestion task posts to. */
    @JvmField
    val errors: SingleLiveEvent<ErrorCode> = errorMessages

    /**
     * Goes on once the task has put the login suggestions on [regTrack]: the account suggestions
     * are fetched on the task's thread.
     */
    fun onSuggestionsLoaded(regTrack: RegTrack) = fetchSuggestions(regTrack)

    /** [loadSuggestions] under the name the name-entry screen calls it by. */
    fun execute(regTrack: RegTrack) = loadSuggestions(regTrack)

    /**
     * Runs the request on the calling thread. Any Throwable is caught and posted as an error code,
     * including a null displayLanguage failing its !! check; a new account has no master token yet,
     * so none is sent for it. The loading flag is cleared on both paths.
     */
    fun fetchSuggestions(regTrack: RegTrack) {
        try {
            val backendClient = clientChooser.getBackend(regTrack.requireEnvironment())
            val suggestResult = backendClient.getLoginSuggestions(
                regTrack.requireTrackId(), regTrack.masterToken ?: MasterToken(null), regTrack.displayLanguage!!
            )

            // The callback runs inside the try, before loading is cleared, so an exception thrown
            // by the callback is also reported as an error.
            onSuggestRequested(regTrack, suggestResult)
            isLoading.postValue(false)
        } catch (e: Throwable) {
            isLoading.postValue(false)
            errors.postValue(errorMapper.exceptionToErrorCode(e))
        }
    }
    /**
     * Run fetch suggestions from backend API in background
     *
     * @param regTrack should have not null masterToken and displayLanguage, and track is used on next backend call.
     * Also track should have correct environment
     */
    fun loadSuggestions(regTrack: RegTrack) {
        // Loading is raised before the task is queued. Only fetchSuggestions lowers it, on success
        // or failure.
        isLoading.postValue(true)
        addCancellable(
            Task.executeAsync(
                LoginSuggestionsTask(this, regTrack)
            )
        )
    }

}
