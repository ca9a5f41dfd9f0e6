/*
 * Backs the screen shown for a suspicious-enter push and turns that push into observable state.
 * While it is being built, it starts two background jobs: an avatar load, only when the push has
 * an avatar URL, and an account lookup by the push uid. Both jobs are registered with
 * addCanceller. The screen reads results through LiveData and SingleLiveEvent fields, some of
 * which are aliases of BaseViewModel's own streams. authorizeByCookie signs in with a cookie
 * through AuthByCookieUseCase and publishes either the account or a mapped ErrorCode.
 */
package com.yandex.passport.internal.ui.suspicious

import com.yandex.passport.internal.ui.invoke
import com.yandex.passport.internal.ui.reportError
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.interaction.SuspiciousEnterInteraction
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.network.requester.BitmapLoaderFunction
import com.yandex.passport.internal.network.requester.CachedBitmapCallable
import com.yandex.passport.internal.network.requester.ImageRequester
import com.yandex.passport.internal.push.AmEventPushMessage
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.util.MainThreadLiveData
import androidx.lifecycle.MutableLiveData
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import com.yandex.passport.legacy.async.FlatMapTask
import com.yandex.passport.legacy.async.MainThreadTask
import com.yandex.passport.legacy.async.Task
import kotlinx.coroutines.launch

internal class SuspiciousEnterViewModel(
    private val imageLoadingClient: ImageRequester,
    @JvmField
    val accountsRetriever: AccountsRetriever,
    personProfileHelper: PersonProfileHelper,
    clientChooser: ApiEnvironmentRegistry,
    contextUtils: AppContextHelper,
    @JvmField
    val suspiciousEnterPush: AmEventPushMessage,
    private val authByCookieUseCase: AuthByCookieUseCase,
    private val eventReporter: EventReporter2,
) : BaseViewModel() {

    @JvmField
    val avatarData = MainThreadLiveData<Bitmap>()
    @JvmField
    val accountData = MainThreadLiveData<PassportAccount>()
    /**
     * One-shot event fed by authInteraction through its postValue callback.
     */
    @JvmField
    val changePasswordData = SingleLiveEvent<ChangePasswordData>()
    /**
     * Maps failures from authorizeByCookie to the ErrorCode that is posted to errors and reported.
     */
    val errors2 = ErrorMapper()

    /**
     * Posted only when authorizeByCookie succeeds.
     */
    internal val masterAccount = SingleLiveEvent<PassportAccount>()

    /** [masterAccount], [errors] and [isLoading] under the names the screen observes them by. */
    @JvmField
    val masterAccountData: SingleLiveEvent<PassportAccount> = masterAccount

    @JvmField
    val errorData: SingleLiveEvent<ErrorCode> = errors

    @JvmField
    val showProgressData: MutableLiveData<Boolean> = isLoading
    /**
     * The interaction's two callbacks post straight into changePasswordData and errors, so its
     * results reach the same streams the screen already observes.
     */
    @JvmField
    val authInteraction = registerInteraction(
        SuspiciousEnterInteraction(
            accountsRetriever,
            clientChooser,
            contextUtils,
            personProfileHelper,
            changePasswordData::postValue,
            errors::postValue
        )
    )

    init {
        // TextUtils.isEmpty is true for both null and "", so the non-null assertion on the next
        // line comes after this check.
        if (!TextUtils.isEmpty(suspiciousEnterPush.avatarUrl)) {
            val avatarUrl = suspiciousEnterPush.avatarUrl!!
            val bitmapTask = Task.fromCallable(CachedBitmapCallable(imageLoadingClient, avatarUrl))
            // Both the cached-bitmap task and BitmapLoaderFunction use the same requester and URL.
            val loadTask = FlatMapTask(bitmapTask, bitmapTask, BitmapLoaderFunction(imageLoadingClient, avatarUrl))
            // runAsync sends the bitmap to BitmapCallback and failures to
            // MapLoadErrorCallback.INSTANCE.
            val task = MainThreadTask(loadTask)
                .runAsync(BitmapCallback(this), MapLoadErrorCallback.INSTANCE)
            addCanceller(task)
        }
        // Runs whether or not an avatar is loaded, and its handle goes through addCanceller like
        // the avatar task.
        addCanceller(Task.executeAsync(AccountLookupRunnable(this, suspiciousEnterPush.uid)))
    }

    fun authorizeByCookie(cookie: Cookie) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a late result is
        // not posted.
        viewModelScope.launch {
            val result = authByCookieUseCase(
                params = AuthByCookieUseCase.AuthByCookieParams(
                    cookie = cookie,
                    source = AnalyticsFromValue.SUSPICIOUS_ENTER,
                    sessionId = null
                )
            )
            result.onSuccess {
                masterAccount.postValue(it)
            }.onFailure {
                // Only the failure branch resets isLoading; on success it is left as it is.
                isLoading.postValue(false)
                val errorCode = errors2.exceptionToErrorCode(it)
                errors.postValue(errorCode)
                eventReporter.reportError(errorCode)
            }
        }
    }
}
