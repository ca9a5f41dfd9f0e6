/*
 * Handles the captcha step of password sign-in and exposes the results through LiveData that a
 * screen can observe. authorizeByPassword runs the login helper in viewModelScope and then either
 * finishes the flow through domikRouter or sorts the failure into one of three outcomes: a captcha
 * URL, a switch to the TOTP screen, or a generic error. loadCaptchaImage builds a separate legacy
 * task chain that downloads the captcha picture and decodes it, and it registers that chain for
 * cancellation. isLoading, errors and errorCodeEvent come from BaseDomikViewModel.
 */
package com.yandex.passport.internal.ui.domik.captcha

import com.yandex.passport.internal.ui.reportError
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.TotpAuthStatus
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.network.exception.ServerErrorException
import com.yandex.passport.internal.network.exception.ResponseException
import com.yandex.passport.internal.network.requester.BytesToBitmapFunction
import com.yandex.passport.internal.network.requester.ImageDownloadCallable
import com.yandex.passport.internal.network.requester.ImageRequester
import com.yandex.passport.internal.ui.domik.AuthTrackFactory
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.totp.TotpFragment
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.legacy.async.MainThreadTask
import com.yandex.passport.legacy.async.MapTask
import com.yandex.passport.legacy.async.Task
import kotlinx.coroutines.launch

internal class CaptchaViewModel(
     val domikLoginHelper: DomikLoginHelper,
     val imageLoadingClient: ImageRequester,
     val eventReporter: EventReporter2,
     val domikRouter: DomikRouter,
     val authRouter: AuthRouter,
     val statefullReporter: DomikStatefulReporter
) : BaseDomikViewModel() {

    /**
     * This is public and mutable so that the image callbacks, which are handed this view model,
     * can post into it. Observers use captchaImageLiveData, which is the same instance.
     */
    @JvmField
    val captchaImage: MutableLiveData<Bitmap> = MutableLiveData<Bitmap>()
    @JvmField
    val captchaImageLiveData: LiveData<Bitmap> = captchaImage

    private val captchaUrl: MutableLiveData<String> = MutableLiveData<String>()
    @JvmField
    val captchaUrlLiveData: LiveData<String> = captchaUrl

    /**
     * hadCaptcha is true when a captcha was already shown for this attempt. In that case a
     * repeated server error only refreshes the captcha URL and does not raise a new error event.
     */
    fun authorizeByPassword(authTrack: AuthTrack, password: String?, hadCaptcha: Boolean) {
        isLoading.postValue(true)
        viewModelScope.launch {
            val result: Result<DomikResult> = domikLoginHelper.authorizeByPassword(authTrack, password)

            result.getOrNull()?.let { domikResult ->
                statefullReporter.reportEvent(TotpAuthStatus.authSuccess)
                domikRouter.finish(authTrack, domikResult)
            }
            // A Result holds either a value or an exception, so exactly one of these two blocks
            // runs.
            result.exceptionOrNull()?.let { error ->
                processAuthorizeByPasswordError(error, hadCaptcha, authTrack)
            }
            // This is reached after either outcome, so the loading flag clears only once the
            // success routing or the error handling has been posted.
            isLoading.postValue(false)
        }
    }

    private fun processAuthorizeByPasswordError(error: Throwable, hadCaptcha: Boolean, authTrack: AuthTrack) {
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, "processAuthorizeByPasswordError", error.toString())
        }
        val errorCode = errors.exceptionToErrorCode(error)
        // Kotlin tests the branches in order, so an exception that matched both
        // ServerErrorException and ResponseException would take the captcha branch. Only the else
        // branch uses the errorCode mapped above.
        when (error) {
            is ServerErrorException -> {
                if (!hadCaptcha) {
                    errorCodeEvent.postValue(ErrorCode("captcha.required"))
                }
                // The exception's details are posted as the captcha URL, and this happens whether
                // or not the error event was raised.
                captchaUrl.postValue(error.details)
            }
            is ResponseException -> {
                statefullReporter.reportEvent(TotpAuthStatus.totpRequired)
                // The TOTP screen is pushed through the shared common view model with a fresh
                // AuthTrackFactory that wraps the same track.
                authRouter.commonViewModel.showFragmentEvent.postValue(
                    BackStackRecord(
                        AuthTrackFactory(authTrack),
                        TotpFragment.TAG,
                        true
                    )
                )
            }
            else -> {
                errorCodeEvent.postValue(errorCode)
                eventReporter.reportError(errorCode)
            }
        }
    }

    /**
     * Download, decoding and delivery are chained. ImageDownloadCallable fetches the bytes,
     * MapTask turns them into a Bitmap with BytesToBitmapFunction, and MainThreadTask hands the
     * result or error to the two callbacks, which receive this view model. Decoding may yield
     * null, as the Bitmap? type allows.
     */
    fun loadCaptchaImage(captchaImageUrl: String) {
        isLoading.postValue(true)
        val downloadTask = Task.fromCallable(ImageDownloadCallable(imageLoadingClient, captchaImageUrl))
        val task = MainThreadTask(
            MapTask<ByteArray, Bitmap?>(
                downloadTask,
                downloadTask,
                BytesToBitmapFunction
            )
        ).run(CaptchaImageCallback(this), CaptchaErrorCallback(this))
        // The running task is registered with the base view model so it can be cancelled along
        // with it.
        addCanceller(task)
    }
}
