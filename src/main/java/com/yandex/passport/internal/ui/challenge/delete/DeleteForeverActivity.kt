/*
 * Runs the permanent account deletion challenge. transformResult subscribes to the model's state
 * flow, and consumeViewState renders each state: a confirmation dialog, the web slab, or a relogin
 * through the bouncer. This continues until a ResultAction arrives, and its AuthOutcome becomes
 * the activity result. The result code comes from the outcome's login result, and no extras are
 * returned.
 */
package com.yandex.passport.internal.ui.challenge.delete

import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.viewModels
import com.yandex.passport.R
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.AuthOutcome
import com.yandex.passport.api.Environment
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.DialogBuilder
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.challenge.ChallengeActivity
import com.yandex.passport.internal.ui.challenge.ChallengeComponent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

internal class DeleteForeverActivity : ChallengeActivity<DeleteForeverViewModel, Uid, AuthOutcome>() {

    override val viewModel: DeleteForeverViewModel by viewModels()
    /**
     * Registered in a field initializer so that the launcher exists before the activity starts, as
     * the Activity Result API requires; bouncer results are delivered to
     * DeleteForeverResultObserver.
     */
    private val resultLauncher =
            registerForActivityResult(BouncerActivity.Contract(), DeleteForeverResultObserver(this))

    companion object {
        /** The request code the dialog listeners were written against. */
        const val REQUEST_CODE = 1
    }

    /**
     * Uid checking is delegated to the shared ChallengeActivity.checkUid with this activity as
     * context.
     */
    override suspend fun loadUid(uid: Uid) = ChallengeActivity.checkUid(this, uid)

    override fun Bundle.readUid(): Uid = Uid.requireFromBundle(this)

    override fun getResultCode(result: AuthOutcome): Int {
        // The outcome is first converted to a login result, and the integer value of that result's
        // code becomes the activity result code.
        return result.toLoginResult().code.value
    }

    /**
     * No extras accompany the result; the result code alone carries the outcome.
     */
    override fun AuthOutcome.toBundle(): Bundle? = null

    override fun PassportProcessGlobalComponent.createComponent(
            extras: Bundle
    ): ChallengeComponent {
        return createDeleteForeverActivityComponent(
                DeleteForeverActivityScope(this@DeleteForeverActivity, extras)
        )
    }

    /**
     * Both arguments are ignored. The function suspends until the state flow emits its first
     * ResultAction and returns that action's data. Because onEach comes before the filter, every
     * state, the result included, passes through consumeViewState first, and first() then stops
     * collecting.
     */
    override suspend fun transformResult(interactionResult: Boolean, uid: Uid?): AuthOutcome =
            viewModel.model.state
                    .onEach(::consumeViewState)
                    .filterIsInstance<DeleteForeverChallenge.ChallengeAction.ResultAction>()
                    .first()
                    .data

    private fun consumeViewState(viewState: DeleteForeverChallenge.ChallengeAction) {
        when (viewState) {
            is DeleteForeverChallenge.ChallengeAction.Idle -> {
                // Fill the slot with a fresh view before asking for confirmation.
                val slot = ui.slot
                slot.setSlab(EmptySlab(slot.view.context))
                val dialogBuilder = DialogBuilder(this)
                dialogBuilder.setMessage(R.string.passport_phonish_permanent_deletion_alert_text)
                // Confirming starts the challenge through performChallenge and then dismisses the
                // dialog.
                dialogBuilder.setPositiveButton(R.string.passport_native_to_browser_prompt_confirmation_title) { d: DialogInterface, _: Int ->
                    viewModel.performChallenge()
                    d.dismiss()
                }
                // Refusing and cancelling the dialog, for example with back, both call
                // cancelChallenge.
                dialogBuilder.setNegativeButton(R.string.passport_native_to_browser_prompt_refusal_title) { _: DialogInterface, _: Int ->
                    viewModel.cancelChallenge()
                }
                dialogBuilder.onCancelListener = DialogInterface.OnCancelListener { viewModel.cancelChallenge() }
                dialogBuilder.show()
            }
            is DeleteForeverChallenge.ChallengeAction.WebAction -> {
                // Web states reuse the activity's single web slab, which is rebound to the new
                // data before it is shown.
                val webSlab = slabs.webSlab
                webSlab.bind(viewState.data)
                showWebSlab(webSlab)
            }
            is DeleteForeverChallenge.ChallengeAction.ReloginAction -> {
                // Destructured in component order: the uid to re-authenticate and whether that
                // account is phonish.
                val (uid, isPhonish) = viewState
                // Launches the bouncer for that uid; the null second argument passes no launch
                // options.
                resultLauncher.launch(
                    LoginProperties.Builder().run {
                        setTheme(null)
                        // The filter keeps the environment derived from the uid and, for a phonish
                        // account only, restricts the account types to PHONISH.
                        filter = AccountFilter.Builder().run {
                            environment = Environment.from(uid.environment)
                            if (isPhonish) {
                                setAccountTypes(arrayOf(AccountType.PHONISH))
                            }
                            build()
                        }
                        this.uid = uid
                        build()
                    },
                    null
                )
            }
            // The result is picked up by transformResult.
            is DeleteForeverChallenge.ChallengeAction.ResultAction -> Unit
        }
    }
}
