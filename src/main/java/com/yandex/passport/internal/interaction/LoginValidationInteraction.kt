/*
 * Checks a login with the server and publishes each stage through validationState: INDETERMINATE
 * once built, then PROGRESS as each check starts. A FetchLoginTask does the work as a Task,
 * wrapped in MainThreadTask with success and error consumers that are given this interaction.
 * VALID and INVALID are never set in this file.
 */
package com.yandex.passport.internal.interaction

import androidx.lifecycle.MutableLiveData
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.legacy.async.AsyncTask
import com.yandex.passport.legacy.async.MainThreadTask
import com.yandex.passport.legacy.async.Task
import com.yandex.passport.legacy.async.Consumer
import java.util.concurrent.Callable

/*
 *  Login: server-related validation interaction
 */
internal class LoginValidationInteraction internal constructor(
    @JvmField
    val loginValidationRequest: LoginValidationRequest
) : BaseInteraction() {

    enum class ValidationStatus {
        INDETERMINATE, PROGRESS, VALID, INVALID
    }

    /**
     * Pairs a status with an error message; the message is "unknown error" in every value this
     * file creates.
     */
    class ValidationResult(
        val result: ValidationStatus,
        @JvmField
        val validationError: String
    ) {

        /**
         * Equal only to another object of exactly this class with the same status and message.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ValidationResult
            if (result != other.result) return false
            if (validationError != other.validationError) return false
            return true
        }

        /**
         * Combines the status hash and the message hash with multiplier 31, so equal values give
         * equal hashes.
         */
        override fun hashCode(): Int {
            var result1 = result.hashCode()
            result1 = 31 * result1 + validationError.hashCode()
            return result1
        }

        override fun toString(): String =
            "ValidateLoginContainer(result=$result, validationError=$validationError)"
    }

    /**
     * The most recent validation task, or null before the first validateLogin call.
     */
    var validationCall: AsyncTask? = null
    @JvmField
    val validationState: MutableLiveData<ValidationResult> = MutableLiveData()

    init {
        // setValue rather than postValue, so observers see INDETERMINATE at once;
        // MutableLiveData.setValue requires the main thread, so the constructor must run there.
        validationState.setValue(ValidationResult(ValidationStatus.INDETERMINATE, "unknown error"))
    }

    /**
     * Each call cancels the previous task before starting a new one. validationCall points to
     * the latest, and all stay in cancellables.
     */
    fun validateLogin(regTrack: BaseTrack, login: String) {
        // The safe call skips cancelling on the first call, when no task exists yet.
        validationCall?.cancel()
        // Status update
        validationState.postValue(ValidationResult(ValidationStatus.PROGRESS, "unknown error"))
        val task: Task<String?> =
            Task.fromCallable(FetchLoginTask(this, regTrack, login) as Callable<String?>
            )
        // Stores the handle that addCancellable returns, which is the same task, so the next call
        // can cancel it.
        validationCall = addCancellable(
            MainThreadTask(task).runAsync(
                LoginValidationSuccessCallback(this) as Consumer<String?>,
                LoginValidationErrorCallback(this) as Consumer<Throwable>
            )
        )
    }
}
