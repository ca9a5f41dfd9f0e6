/*
 * Hosts the Auth SDK flow and defines how callers start it and read its outcome. The contract
 * packs SlothParams into the launching intent's extras, and onCreate reads those extras to build
 * the screen's component, show its view and bind the view model within the lifecycle scope. When
 * the flow ends, authSdkResultToActivityResult turns an AuthSdkResult into a result code and
 * extras. The contract's parseResult maps that pair back, so the private codes and keys at the
 * bottom must match on both sides.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.sloth.data.SlothParams
import app.logging.LogLevel2
import androidx.activity.result.ActivityResult
import app.logging.Log2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class AuthSdkSlothActivity : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate, before super.onCreate; because it is lateinit, reading it
     * any earlier throws.
     */
    internal lateinit var component: AuthSdkComponent

    internal val viewModel: AuthSdkSlothViewModel by viewModels()

    /**
     * Raised by recreate and checked after super.onCreate, so an instance that is already being
     * recreated does not set up its UI.
     */
    private var isGoingToRecreate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        val passportProcessGlobalComponent = DependencyContainer.getPassportProcessGlobalComponent()

        // The extras hold the SlothParams bundle written by AuthSdkContract.createIntent; without
        // them, error throws IllegalStateException and the activity fails to start.
        val parametersBundle = intent?.extras ?: error("no extras data")


        component = passportProcessGlobalComponent.createAuthSdkSlothComponent(AuthSdkSlothModule(this, parametersBundle))

        // The night mode is set to follow the system before super.onCreate, so the delegate
        // applies it while the activity is being created. It is written only when it differs from
        // the current value.
        if (getDelegate().localNightMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, null, "Setting theme to $theme with nightMode=${AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM}, was ${getDelegate().localNightMode}")
            }
            getDelegate().localNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }


        super.onCreate(savedInstanceState)

        // If the activity is finishing, changing configuration or already flagged for recreation,
        // it skips the content view and binding and schedules another recreation instead.
        if (isFinishing || isChangingConfigurations || isGoingToRecreate) {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, null, "Should recreate activity: isFinishing=$isFinishing isChangingConfigurations=$isChangingConfigurations isGoingToRecreate=$isGoingToRecreate")
            }

            // Recreate manually after a short delay while the scope is still active
            lifecycleScope.launch {
                // Waits 50 ms. lifecycleScope is cancelled when the activity is destroyed, which
                // stops the delay, and the isActive check keeps recreate from running on a
                // torn-down instance.
                delay(50)
                if (isActive) {
                    if (Log2.isEnabled()) {
                        Log2.log(LogLevel2.DEBUG, null, "Manually recreating activity")
                    }
                    recreate()
                }
            }
            return
        }

        setContentView(component.ui.view)

        lifecycleScope.launch {
            bindViewModel()
        }
    }

    /**
     * coroutineScope suspends until every coroutine AuthSdkBindLambda starts in the given scope
     * has finished. Its parent is lifecycleScope, so all of them stop when the activity is
     * destroyed.
     */
    private suspend fun bindViewModel() = coroutineScope {
        AuthSdkBindLambda(this@AuthSdkSlothActivity).invokeSuspend(this)
    }

    /**
     * Sets the flag before delegating. If this runs during super.onCreate, the check that follows
     * sees the flag and skips setting the content view.
     */
    override fun recreate() {
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, null, "isGoingToRecreate = true")
        }
        isGoingToRecreate = true
        super.recreate()
    }

    class AuthSdkContract : ActivityResultContract<SlothParams, AuthSdkResult>() {
        /**
         * Copies the SlothParams bundle into the intent's extras, which onCreate passes to
         * AuthSdkSlothModule.
         */
        override fun createIntent(context: Context, input: SlothParams): Intent {
            val bundle = Bundle().apply { putAll(input.toBundle()) }
            return Intent(context, AuthSdkSlothActivity::class.java).putExtras(bundle)
        }

        /**
         * Picks a case by result code and checks that each required extra exists before reading
         * it. A missing extra gives a Failure wrapping an IllegalStateException that names it,
         * rather than a crash.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): AuthSdkResult {
            return when (resultCode) {
                RESULT_OK -> {
                    val bundle = intent?.extras
                    // Checks the token, then the token type, then the lifetime, so only the first
                    // missing key is reported; a null bundle is reported as empty.
                    val missing = if (bundle == null) {
                        "Bundle is empty"
                    } else when {
                        !bundle.containsKey(RESULT_PARAM_TOKEN) -> "token"
                        !bundle.containsKey(RESULT_PARAM_TOKEN_TYPE) -> "toke type"
                        !bundle.containsKey(RESULT_PARAM_EXPIRES_IN) -> "expires in"
                        else -> null
                    }
                    if (missing != null) {
                        AuthSdkResult.Failure(IllegalStateException("Internal error: Required response data is missing: $missing"))
                    } else {
                        // Cannot throw, because a null bundle has already set missing; the check
                        // lets the compiler treat bundle as non-null below.
                        if (bundle == null) error("Internal error")
                        AuthSdkResult.Success(
                            bundle.getString(RESULT_PARAM_TOKEN)
                                ?: error("can't get required string $RESULT_PARAM_TOKEN"),
                            bundle.getString(RESULT_PARAM_TOKEN_TYPE)
                                ?: error("can't get required string $RESULT_PARAM_TOKEN_TYPE"),
                            bundle.getLong(RESULT_PARAM_EXPIRES_IN)
                        )
                    }
                }

                RESULT_RELOGIN -> {
                    val bundle = intent?.extras
                        ?: return AuthSdkResult.Failure(IllegalStateException("Internal error: Required response data is missing: Bundle is empty"))
                    // Needs the environment first and then the Uid value; if either is missing,
                    // the result is a Failure naming it.
                    val missing = when {
                        !bundle.containsKey(RESULT_PARAM_ENVIRONMENT) -> "Environment"
                        !bundle.containsKey(RESULT_PARAM_UID) -> "Uid"
                        else -> null
                    }
                    if (missing != null) {
                        return AuthSdkResult.Failure(IllegalStateException("Internal error: Required response data is missing: $missing"))
                    }
                    // Environment.from turns back the integer that toResultBundle stored as
                    // environment.integer, and the long is the Uid value, so both parts of the Uid
                    // are rebuilt.
                    val environmentInteger = bundle.getInt(RESULT_PARAM_ENVIRONMENT)
                    val uidValue = bundle.getLong(RESULT_PARAM_UID)

                    AuthSdkResult.Relogin(
                        Uid(
                            Environment.from(environmentInteger),
                            uidValue
                        )
                    )
                }

                // Android also returns RESULT_CANCELED when the activity finishes without setting
                // a result, such as on back press, so that case reads as Cancelled too.
                RESULT_CANCELLED -> {
                    AuthSdkResult.Cancelled
                }

                RESULT_CHOOSE_ACCOUNT -> {
                    val bundle = intent?.extras
                        ?: return AuthSdkResult.Failure(IllegalStateException("Internal error: Required response data is missing: Bundle is empty"))
                    val missing = when {
                        !bundle.containsKey(RESULT_PARAM_ENVIRONMENT) -> "Environment"
                        !bundle.containsKey(RESULT_PARAM_UID) -> "Uid"
                        else -> null
                    }
                    if (missing != null) {
                        return AuthSdkResult.Failure(IllegalStateException("Internal error: Required response data is missing: $missing"))
                    }
                    val environmentInteger = bundle.getInt(RESULT_PARAM_ENVIRONMENT)
                    val uidValue = bundle.getLong(RESULT_PARAM_UID)

                    AuthSdkResult.ChooseAccount(
                        Uid(
                            Environment.from(environmentInteger),
                            uidValue
                        )
                    )
                }

                // The throwable travels as a Serializable extra; if it is absent or not a
                // Throwable, an IllegalArgumentException is wrapped instead.
                RESULT_EXCEPTION -> {
                    val bundle = intent?.extras
                    AuthSdkResult.Failure(
                        bundle?.getSerializable(ERROR_ARG) as? Throwable
                            ?: IllegalArgumentException("Throwable is missing in data")
                    )
                }

                else -> {
                    // Any other code, including one set outside this contract, becomes a Failure
                    // naming the code.
                    AuthSdkResult.Failure(IllegalStateException("Unknown resultCode=$resultCode"))
                }
            }
        }

    }
}

private const val RESULT_OK = Activity.RESULT_OK
private const val RESULT_CANCELLED = Activity.RESULT_CANCELED
/**
 * Custom result codes. Each must differ from the others and from RESULT_OK and RESULT_CANCELED,
 * because parseResult chooses its branch by code alone.
 */
private const val RESULT_RELOGIN = 392
private const val RESULT_CHOOSE_ACCOUNT = 666
private const val RESULT_EXCEPTION = 13

/**
 * Extra keys shared by authSdkResultToActivityResult and parseResult; renaming one on only one
 * side turns results into missing-data failures.
 */
private const val RESULT_PARAM_TOKEN = "passport-result-token"
private const val RESULT_PARAM_TOKEN_TYPE = "passport-result-token-type"
private const val RESULT_PARAM_EXPIRES_IN = "passport-result-expires-in"
private const val RESULT_PARAM_ENVIRONMENT = "passport-result-environment"
private const val RESULT_PARAM_UID = "passport-result-uid"
private const val ERROR_ARG = "exception"

/**
 * The activity result the Auth SDK screen finishes with for [result]: the codes and extras that
 * [AuthSdkSlothActivity]'s contract reads back into the same [AuthSdkResult].
 */
internal fun authSdkResultToActivityResult(result: AuthSdkResult): ActivityResult = when (result) {
    // Sends no intent, because parseResult reads nothing for this code.
    AuthSdkResult.Cancelled -> ActivityResult(RESULT_CANCELLED, null)
    is AuthSdkResult.Success -> authSdkResult(
        RESULT_OK,
        Bundle().apply {
            // For Success("abc", "Bearer", 3600) this writes three extras, which parseResult reads
            // back into an equal Success.
            putString(RESULT_PARAM_TOKEN, result.accessToken)
            putString(RESULT_PARAM_TOKEN_TYPE, result.tokenType)
            putLong(RESULT_PARAM_EXPIRES_IN, result.expiresIn)
        }
    )
    is AuthSdkResult.Relogin -> authSdkResult(RESULT_RELOGIN, result.selectedUid.toResultBundle())
    is AuthSdkResult.ChooseAccount -> authSdkResult(RESULT_CHOOSE_ACCOUNT, result.challengeUid.toResultBundle())
    is AuthSdkResult.Failure -> authSdkResult(RESULT_EXCEPTION, Bundle().apply { putSerializable(ERROR_ARG, result.throwable) })
}

/**
 * Writes a Uid as its environment integer and its value, the two keys parseResult needs for
 * Relogin and ChooseAccount.
 */
private fun Uid.toResultBundle() = Bundle().apply {
    putInt(RESULT_PARAM_ENVIRONMENT, environment.integer)
    putLong(RESULT_PARAM_UID, value)
}

/**
 * Puts the bundle into a new Intent's extras, which is where parseResult reads it from.
 */
private fun authSdkResult(code: Int, data: Bundle) = ActivityResult(code, Intent().putExtras(data))
