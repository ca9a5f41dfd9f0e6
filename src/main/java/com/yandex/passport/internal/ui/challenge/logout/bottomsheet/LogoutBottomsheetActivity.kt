/*
 * Shows the logout choices for one account and carries out the one the user picks. onCreate reads
 * LogoutProperties from the extras, keeps them on the view model, then listens to the view model's
 * wishes for as long as the activity lives. Every screen change and exit goes through that one
 * flow, whether startCoroutine or a button's handleWish emitted the action. The listener is
 * launched before startCoroutine, so it is already collecting when the first action arrives.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.internal.properties.LogoutProperties
import com.yandex.passport.internal.ui.BaseActivity
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivity
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.RoadSign
import kotlinx.coroutines.launch

/**
 * The logout sheet started for RoadSign.LOGOUT with the "passport-logout-properties" extra.
 * [startCoroutine] decides whether buttons are offered; the user's choice comes back through the
 * view model's wishes: a logout runs [LogoutActivity] in the chosen mode, whose outcome
 * [LogoutBottomsheetResultListener] ends the sheet with, a delete opens the delete-forever flow,
 * a cancel (or an account that is not on the device) ends with RESULT_CANCELED. Written from its
 * callers (GlobalRouterActivity, the Java result listeners).
 */
internal class LogoutBottomsheetActivity : BaseActivity() {

    /**
     * viewModels() keeps one instance across recreation, so the properties and the flow of wishes
     * outlive a rotation.
     */
    private val viewModel: LogoutBottomsheetViewModel by viewModels()

    /**
     * Registered while the activity is being constructed, as the result API requires; the listener
     * turns LogoutActivity's outcome into this sheet's result.
     */
    private val logoutLauncher = registerForActivityResult(LogoutActivity.Contract(), LogoutBottomsheetResultListener(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val properties = intent.extras?.getParcelable<LogoutProperties>(KEY_PROPERTIES)
        // Without properties there is no account to act on, so the sheet ends cancelled at once.
        if (properties == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        viewModel.currentProperties = properties

        val ui = BackendRequestAlt(this)
        val slab = LogoutBottomsheetSlab(ui)
        setContentView(ui.root)

        lifecycleScope.launch {
            viewModel.wishes.collect { action ->
                when (action) {
                    LogoutBottomsheetAction.Idle -> {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }

                    is LogoutBottomsheetAction.ShowButtons -> slab.performBind(
                        LogoutBottomsheetSlab.Data(
                            showYandex = action.showYandex,
                            showDelete = action.showDelete,
                            onThisApp = { viewModel.handleWish(LogoutWish.LOGOUT_THIS_APP) },
                            onAllApps = { viewModel.handleWish(LogoutWish.LOGOUT_ALL_APPS) },
                            onDelete = { viewModel.handleWish(LogoutWish.DELETE_ACCOUNT) },
                            onCancel = { viewModel.handleWish(LogoutWish.CANCEL) },
                        )
                    )

                    is LogoutBottomsheetAction.Logout -> logoutLauncher.launch(action)

                    is LogoutBottomsheetAction.Delete -> {
                        // The delete-forever flow runs in its own activity through the router;
                        // this sheet passes it only the uid and finishes without waiting for it.
                        startActivity(
                            GlobalRouterActivity.createIntent(
                                this@LogoutBottomsheetActivity,
                                RoadSign.DELETE_FOREVER,
                                action.properties.uid.toBundle()
                            )
                        )
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }
        // Only on a fresh start: after recreation startCoroutine is not run again, so the choice
        // of buttons is not made twice.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                try {
                    startCoroutine(viewModel, properties)
                } catch (e: UidNotFoundException) {
                    // An account that is no longer on the device becomes Idle, which the collector
                    // above ends as cancelled.
                    viewModel.wishes.emit(LogoutBottomsheetAction.Idle)
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 1
        const val KEY_PROPERTIES = "passport-logout-properties"
        /**
         * LogoutActivity.Contract stores the chosen mode's name under this key, and LogoutActivity
         * turns it back with LogoutMode.valueOf.
         */
        const val KEY_MODE = "passport-logout-mode"
    }
}
