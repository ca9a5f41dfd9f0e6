/*
 * Hosts the web card flow in an activity and provides a result contract for launching it. onCreate
 * builds a per-screen DI component from the intent extras and forces the night mode to follow the
 * system. It then either schedules a manual recreate or sets the UI root and binds the view model
 * in the lifecycle scope. WebCardContract packs SlothParams into the launch intent. It turns the
 * returned result code and extras into a WebCardResult, reporting most missing data as Failed
 * rather than throwing.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.R
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer.getPassportProcessGlobalComponent
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.sloth.data.SlothParams
import app.logging.LogLevel2
import app.logging.Log2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class WebCardSlothActivity : AppCompatActivity() {

    lateinit var component: WebCardSlothComponent
    internal val viewModel: WebCardSlothViewModel by viewModels()

    private var goingToRecreate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        val passportProcessGlobalComponent: PassportProcessGlobalComponent = getPassportProcessGlobalComponent()
        // Missing extras stop creation with an exception; otherwise the extras go to the module
        // that builds this screen's component.
        val extras = intent?.extras ?: throw IllegalStateException("no extras data")
        component = passportProcessGlobalComponent.createWebCardSlothComponent(WebCardSlothModule(this, extras))

        // The night mode is set before super.onCreate so the delegate applies it during creation.
        // The check skips the change when the mode already follows the system.
        if (delegate.localNightMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, null, "Setting theme to $theme with nightMode=${AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM}, was ${delegate.localNightMode}")
            }
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        super.onCreate(savedInstanceState)

        // If the activity is already finishing, changing configuration or has a recreate pending,
        // it skips UI setup and returns early.
        if (isFinishing || isChangingConfigurations || goingToRecreate) {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, null, "Should recreate activity: isFinishing=$isFinishing isChangingConfigurations=$isChangingConfigurations isGoingToRecreate=$goingToRecreate")
            }
            lifecycleScope.launch {
                // isActive guards against the lifecycle scope having been cancelled during the
                // short wait.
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

        setContentView(component.ui.root)
        // Binding runs in the lifecycle scope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            bindWebCardSlothViewModel()
        }
    }

    private suspend fun bindWebCardSlothViewModel() {
        // coroutineScope keeps this function suspended until every child started by the binding
        // block has finished.
        coroutineScope {
            bindWebCardSlothBlock(this@WebCardSlothActivity)
        }
    }

    override fun recreate() {
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, null, "isGoingToRecreate = true")
        }
        // Marks the instance so that onCreate's early-return check treats it as about to be
        // recreated.
        goingToRecreate = true
        super.recreate()
    }

    /**
     * The dialog cannot be cancelled, so its button, which finishes the activity, is the only way
     * out.
     */
    fun showFatalErrorDialog() {
        AlertDialog.Builder(this)
            .apply {
                setTitle(R.string.passport_fatal_error_dialog_text)
                setMessage(R.string.passport_error_unknown)
                setCancelable(false)
                setPositiveButton(R.string.passport_fatal_error_dialog_button) { _, _ ->
                    finish()
                }
            }
            .create()
            .show()
    }

    /**
     * Callers launch the screen through this contract and receive a WebCardResult.
     */
    class WebCardContract : ActivityResultContract<SlothParams, WebCardResult>() {

        override fun createIntent(context: Context, input: SlothParams): Intent {
            val args = Bundle().apply {
                // Copies the params bundle into a fresh Bundle that becomes the intent extras.
                putAll(input.toBundle())
            }
            return Intent(context, WebCardSlothActivity::class.java).putExtras(args)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): WebCardResult {
            return when (resultCode) {
                // Both standard codes count as a plain dismissal; the custom codes below select
                // the other results.
                RESULT_OK, RESULT_CANCELED -> {
                    WebCardResult.Dismissed
                }
                666 -> {
                    WebCardResult.Cancelled
                }
                // A missing or non-Throwable exception extra still yields Failed, with an
                // IllegalArgumentException in its place.
                13 -> {
                    val throwable =
                        intent?.extras?.getSerializable("exception") as? Throwable
                            ?: IllegalArgumentException("Throwable is missing in data")
                    WebCardResult.Failed(throwable)
                }
                43 -> {
                    // Unlike the other codes, missing extras here throw through error instead of
                    // returning Failed. A key that is present but holds a null string also throws.
                    val extras = intent?.extras ?: error("Internal error: Bundle is empty")
                    if (!extras.containsKey("passport-result-url")) {
                        return WebCardResult.Failed(IllegalStateException("Internal error: Required response data is missing: URL"))
                    }
                    WebCardResult.OpenUrl(
                        extras.getString("passport-result-url") ?: error("can't get required string passport-result-url")
                    )
                }
                42 -> {
                    val extras = intent?.extras
                    // The checks run in order, so only the first missing item is named. For
                    // example, a bundle with no URL key reports Url even if the purpose is absent
                    // too.
                    val urlDataMissing = when {
                        extras == null -> "Bundle is empty"
                        !extras.containsKey("passport-result-url") -> "Url"
                        !extras.containsKey("passport-result-purpose") -> "Purpose"
                        else -> null
                    }
                    urlDataMissing?.let {
                        return WebCardResult.Failed(IllegalStateException("Internal error: Required response data is missing: $it"))
                    }
                    // Reached only with non-null extras; the check narrows the type for the calls
                    // below.
                    checkNotNull(extras) { "Internal error" }
                    WebCardResult.OpenUrlWithPurpose(
                        url = extras.getString("passport-result-url") ?: error("can't get required string passport-result-url"),
                        purpose = extras.getString("passport-result-purpose") ?: error("can't get required string passport-result-purpose")
                    )
                }
                392 -> {
                    val extras = intent?.extras
                    // The null-bundle case and the complete case both return from inside the when.
                    // The complete case maps the integer environment through Environment.from and
                    // pairs it with the long uid.
                    val userInfoDataMissing = when {
                        extras == null -> return WebCardResult.Failed(IllegalStateException("Bundle is empty"))
                        !extras.containsKey("passport-result-environment") -> "Environment"
                        !extras.containsKey("passport-result-uid") -> "Uid"
                        else -> return@parseResult WebCardResult.Relogin(
                            Uid(
                                extras.getInt("passport-result-environment")
                                    .let(Environment::from),
                                extras.getLong("passport-result-uid")
                            )
                        )
                    }
                    // Reached only when the environment or uid key is missing.
                    WebCardResult.Failed(IllegalStateException("Internal error: Required response data is missing: $userInfoDataMissing"))
                }
                else -> {
                    // Any other code is reported as Failed, naming the code.
                    WebCardResult.Failed(IllegalStateException("Unknown resultCode=$resultCode"))
                }
            }
        }
    }
}
