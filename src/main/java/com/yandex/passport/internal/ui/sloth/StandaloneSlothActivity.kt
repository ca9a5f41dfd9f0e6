/*
 * Hosts the sloth flow in its own activity and defines the contract for launching it. onCreate
 * reads the arguments from the intent extras and builds a SlothComponent from the process-wide
 * component. It then shows that component's view and starts BindCoroutine in the lifecycle scope.
 * The contract turns SlothParams into intent extras and maps the returned result code onto
 * ResultCode.
 */
package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.result.ActivityResult
import app.result.ResultCode
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class StandaloneSlothActivity : AppCompatActivity() {

    private val viewModel: StandaloneSlothViewModel by viewModels()
    /**
     * Assigned in onCreate before the view is set, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var component: SlothComponent

    companion object {
        const val INITIAL_STATE = 0

        /** The view model of [activity], for the work it launches ([BindCoroutine]). */
        fun getViewModel(activity: StandaloneSlothActivity): StandaloneSlothViewModel = activity.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val globalComponent = DependencyContainer.getPassportProcessGlobalComponent()
        // Throws IllegalStateException with "no extras data" when the activity starts without
        // extras.
        val slothArguments = checkNotNull(intent?.extras) { "no extras data" }
        component = globalComponent.createStandaloneSlothComponent(
            StandaloneSlothModule(this, slothArguments)
        )
        setContentView(component.ui.view)
        // Runs in lifecycleScope, so binding is cancelled when the activity is destroyed.
        lifecycleScope.launch { bind() }
    }

    /**
     * coroutineScope returns only after every child coroutine that BindCoroutine launches in it
     * has finished.
     */
    private suspend fun bind() = coroutineScope { BindCoroutine(this@StandaloneSlothActivity).invoke(this) }

    class StandaloneSlothContract : ActivityResultContract<SlothParams, ActivityResult>() {
        override fun createIntent(context: Context, input: SlothParams): Intent {
            val args = listOf(input.toBundle())
            return Intent(context, StandaloneSlothActivity::class.java).putExtras(Bundle().apply { args.forEach { putAll(it) } })
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(
            when (resultCode) {
                Activity.RESULT_CANCELED -> ResultCode.Canceled
                Activity.RESULT_OK -> ResultCode.Ok
                else -> ResultCode.Custom(resultCode)
            },
            intent,
        )
    }
}
