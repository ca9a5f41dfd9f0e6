package com.yandex.passport.internal.ui.challenge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.BaseActivity
import com.yandex.passport.internal.ui.common.web.WebViewFragment
import kotlinx.coroutines.launch

/**
 * A screen that runs one challenged action for the account in its extras: it builds its
 * component, starts the session of [viewModel], shows the challenge page when asked and finishes
 * with the result that [transformResult] makes of the run.
 */
internal abstract class ChallengeActivity<VM : ChallengeViewModel, U : Uid, R> : BaseActivity() {

    abstract val viewModel: VM

    /** The activity's component: the screen and its web slab. */
    lateinit var slabs: ChallengeComponent

    val ui: ChallengeUi get() = slabs.ui

    abstract fun Bundle.readUid(): U

    abstract fun getResultCode(result: R): Int

    abstract fun R.toBundle(): Bundle?

    abstract fun PassportProcessGlobalComponent.createComponent(extras: Bundle): ChallengeComponent

    /** The activity's result from the run's outcome ([interactionResult]) for [uid]. */
    abstract suspend fun transformResult(interactionResult: Boolean, uid: U?): R

    /** The uid to run for, or null when there is none to run for. */
    open suspend fun loadUid(uid: U): U? = uid

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        slabs = DependencyContainer.getPassportProcessGlobalComponent().createComponent(extras)
        setContentView(ui.view)
        val requested = extras.readUid()
        lifecycleScope.launch {
            val uid = loadUid(requested)
            if (uid == null) {
                setResult(Activity.RESULT_CANCELED)
                finish()
                return@launch
            }
            viewModel.start(uid).collect { event ->
                when (event) {
                    is ChallengeViewModel.Event.Web -> {
                        slabs.webSlab.bind(event.webCase)
                        showWebSlab(slabs.webSlab)
                    }
                    is ChallengeViewModel.Event.Success -> Unit
                    is ChallengeViewModel.Event.Finish -> finishWith(transformResult(event.result, uid))
                }
            }
        }
    }

    /** Puts [webSlab] in the screen's slot. */
    fun showWebSlab(webSlab: WebViewFragment) {
        ui.slot.setSlab(webSlab)
    }

    private fun finishWith(result: R) {
        val data = result.toBundle()
        setResult(getResultCode(result), data?.let { Intent().putExtras(it) })
        finish()
    }

    companion object {

        /** [uid] when an account with it is on the device, else null. */
        fun checkUid(activity: Activity, uid: Uid): Uid? =
            DependencyContainer.getPassportProcessGlobalComponent().accountsRetriever
                .retrieve().findByUserId(uid)?.uid
    }
}
