/*
 * Hosts the user menu screen by reading its properties from the launching intent and building a
 * per-activity component whose UI controller supplies the content view. It then wires the toolbar
 * back button to finish with a cancelled result and starts the bind coroutine. Each exit shown
 * here goes through finishWithResult with a Response converted to a sloth result.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.bradenix.network.finishWithResult
import app.bradenix.network.setTextRes
import app.bradenix.network.toSlothResult
import app.logging.LogLevel2
import app.logging.Log2
import com.yandex.passport.api.Response
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.properties.UserMenuProperties
import com.yandex.passport.sloth.ui.string.StringKey
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope

internal class UserMenuActivity : AppCompatActivity() {
    /**
     * Scoped to this activity's ViewModelStore, so the same instance survives configuration
     * changes while the component is rebuilt on each onCreate.
     */
    internal val viewModel: UserMenuViewModel by ViewModelLazy(UserMenuViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    private lateinit var globalComponent: PassportProcessGlobalComponent
    internal lateinit var component: UserMenuSlothComponent

    companion object {
        const val defaultFlags = 0
    }

    /**
     * Wraps the message in a Throwable and reports it as a Response.Failure.
     */
    internal fun finishWithError(message: String) {
        finishWithResult(Response.Failure(Throwable(message)).toSlothResult())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "onCreate(savedInstanceState=$savedInstanceState)")
        globalComponent = DependencyContainer.getPassportProcessGlobalComponent()
        super.onCreate(savedInstanceState)

        // A missing extra makes error() throw IllegalStateException, so the activity fails instead
        // of returning a result.
        val userMenuProperties: UserMenuProperties =
            intent.extras?.getParcelable("passport-show-user-menu-properties") ?: error("no userMenuProperties provided")

        component = globalComponent.createUserMenuActivityComponent(UserMenuDependencies(this, userMenuProperties))

        setContentView(component.uiController.ui.rootView)

        // Show the toolbar's back button; pressing it finishes the menu as cancelled
        val uiController = component.uiController
        val buttonCallback = { finishWithResult(Response.Cancelled.toSlothResult()) }
        val toolbar = uiController.ui.toolbar
        (toolbar.rootView as LinearLayout).visibility = View.VISIBLE
        val backButton = toolbar.backButton
        backButton.visibility = View.VISIBLE
        backButton.setTextRes(uiController.strings.get(StringKey.BACK_BUTTON))
        backButton.setOnClickListener { buttonCallback() }

        // coroutineScope does not return until every coroutine started by the bind step finishes,
        // and lifecycleScope cancels all of it when the activity is destroyed.
        lifecycleScope.launch { coroutineScope { UserMenuBindCoroutine(this@UserMenuActivity).invokeSuspend(this) } }
    }
}
