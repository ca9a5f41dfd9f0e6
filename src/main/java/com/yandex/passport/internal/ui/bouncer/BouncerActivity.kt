package com.yandex.passport.internal.ui.bouncer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.api.LoginResult
import com.yandex.passport.internal.account.AccountParcelable
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import kotlinx.coroutines.launch

/**
 * The sign-in screen. Its model lives in [BouncerViewModel] and outlives configuration changes;
 * the activity builds the screen's component from its extras (see [BouncerArguments]), hands the
 * screen's wishes to the model and renders the model's states until a result finishes it.
 */
class BouncerActivity : AppCompatActivity() {

    private val viewModel: BouncerViewModel by viewModels()

    internal lateinit var component: BouncerActivityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = BouncerArguments(this, intent.extras)
        component = DependencyContainer.getPassportProcessGlobalComponent().createLoginActivityComponent(arguments)
        setContentView(component.ui.root)

        val model = viewModel.loginComponent.model
        // The renderer builds the slabs, and some register result launchers: that must happen
        // while the activity is being created.
        val renderer = component.renderer
        lifecycleScope.launch { PageStateCollector(model, component.wishSource).collectPageState() }
        lifecycleScope.launch { ActionCollector(model, renderer).collectActions() }

        // A new screen starts the sign-in; a recreated one goes on from the model's state.
        if (savedInstanceState == null) {
            val properties = checkNotNull(arguments.properties) { "Bundle has no LoginProperties" }
            component.wishSource.wish(BouncerAction2.ActivityOpen(properties))
        }
    }

    /**
     * Opens the sign-in screen with the properties and reads its result back as a [LoginResult],
     * from the codes and extras the screen finishes with (typed Any for the callers' callbacks,
     * which take any result).
     */
    class Contract : ActivityResultContract<LoginProperties, Any>() {

        override fun createIntent(context: Context, input: LoginProperties): Intent =
            Intent(context, BouncerActivity::class.java).putExtras(input.toBundle())

        override fun parseResult(resultCode: Int, intent: Intent?): LoginResult {
            val extras = intent?.extras
            return when (resultCode) {
                Activity.RESULT_OK -> runCatching {
                    val result = com.yandex.passport.internal.entities.LoginResult.fromBundle(extras)
                    LoginResult.LoggedIn(
                        result.uid,
                        extras?.getParcelable<Parcelable>("passport-account") as? AccountParcelable,
                        result.loginAction,
                        result.additionalActionResponse,
                        phoneNumber = extras?.getString("phone-number"),
                    )
                }.getOrElse { LoginResult.Failed(it) }
                Activity.RESULT_CANCELED -> LoginResult.Cancelled
                RESULT_FAILED -> LoginResult.Failed(
                    extras?.getSerializable("exception") as? Throwable ?: IllegalStateException("No exception in the result")
                )
                else -> LoginResult.Dismissed
            }
        }

        private companion object {
            /** The code a failed sign-in finishes with; its extras hold the "exception". */
            const val RESULT_FAILED = 13
        }
    }
}
