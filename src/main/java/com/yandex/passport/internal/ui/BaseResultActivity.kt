/*
 * Reads a typed input from the launching intent's extras, computes a typed output in a
 * lifecycle-bound coroutine and returns it to the caller as an activity result. onCreate shows
 * viewHolder's view, hands a parsed input to process, then passes the output through getResultCode
 * and buildResultBundle before finishing. Missing extras or a failing process end the activity
 * with result code 13, with the exception under the "exception" extra.
 */
package com.yandex.passport.internal.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.dsl.layout.ViewProvider
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.common.ProgressBarView
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

abstract class BaseResultActivity<I : Any, O : Any> : AppCompatActivity() {

    val globalComponent: PassportProcessGlobalComponent =
        DependencyContainer.getPassportProcessGlobalComponent()

    /**
     * Lazy, so it is created on first access in onCreate; subclasses may override it to show
     * another view while process runs.
     */
    open val viewHolder: ViewProvider<out View> by lazy {
        ProgressBarView(this)
    }

    /**
     * Runs only on the success path; the result code is RESULT_OK unless getResultCode is
     * overridden, and a null bundle leaves the intent without extras.
     */
    private fun finishWithResult(output: O) {
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, null, "activity finishWithResult $output")
        }
        val resultCode = getResultCode(output)
        val resultIntent = Intent()
        val outputBundle = buildResultBundle(output)
        if (outputBundle != null) {
            resultIntent.putExtras(outputBundle)
        }
        setResult(resultCode, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewHolder.provideView())

        // An intent without extras leaves input null, so parseInput is skipped and the error
        // branch below runs.
        val inputBundle = intent?.extras
        val input = inputBundle?.let { parseInput(it) }

        if (input != null) {
            lifecycleScope.launch {
                try {
                    val output = process(input)
                    finishWithResult(output)
                } catch (e: Exception) {
                    // Reached when lifecycleScope is cancelled, e.g. the activity is destroyed
                    // mid-process; finishing without setResult leaves the caller with the default
                    // cancelled result, not code 13.
                    if (e is CancellationException) {
                        if (Log2.isEnabled()) {
                            Log2.log(LogLevel2.DEBUG, null, "activity cancelled", e)
                        }
                        finish()
                    } else {
                        if (Log2.isEnabled()) {
                            Log2.log(LogLevel2.ERROR, null, "activity error", e)
                        }
                        val resultIntent = Intent().apply {
                            putExtra(EXCEPTION, e)
                        }
                        setResult(RESULT_ERROR, resultIntent)
                        finish()
                    }
                }
            }
        } else {
            val resultIntent = Intent().apply {
                putExtra(EXCEPTION, AccountsRetrievalException("no input data"))
            }
            setResult(RESULT_ERROR, resultIntent)
            finish()
        }
    }

    abstract suspend fun process(input: I): O

    abstract fun parseInput(inputBundle: Bundle): I

    open fun getResultCode(output: O): Int = RESULT_OK

    abstract fun buildResultBundle(output: O): Bundle?

    companion object {

        private const val EXCEPTION = "exception"

        private const val RESULT_ERROR = 13
    }
}
