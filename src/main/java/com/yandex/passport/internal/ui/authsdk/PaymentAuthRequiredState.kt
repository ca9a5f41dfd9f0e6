/*
 * Sends the user to authorize a payment, preferring an installed app that handles the
 * payment-authorization action over a web page. Activities resolved for that action are kept only
 * if their package is listed in the arguments and ClientAppInfo finds it compatible with this app;
 * the first match gets the context id, URL and uid as extras. Either path records an analytics
 * event and posts a launch request with code 401, and the flow then moves to
 * WaitingPaymentAuthState with the same account, permissions and arguments.
 */
package com.yandex.passport.internal.ui.authsdk

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcelable
import androidx.collection.ArrayMap
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.entities.ClientAppInfo
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.response.PaymentAuthArguments
import com.yandex.passport.internal.network.response.PermissionsResult
import com.yandex.passport.internal.ui.base.LaunchIntentProvider
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PaymentAuthRequiredState(
    override val masterAccount: PassportAccount,
    val permissionsResult: PermissionsResult,
    val arguments: PaymentAuthArguments,
) : AuthSdkState(), Parcelable {
    override fun execute(presenter: AuthSdkPresenter): AuthSdkState? {
        val context: Context = presenter.applicationContext
        val uid: Uid = masterAccount.uid

        val paymentAuthIntent = Intent("com.yandex.passport.client.PAYMENT_AUTHORIZATION")
        val list = context.packageManager.queryIntentActivities(
            paymentAuthIntent, PackageManager.MATCH_DEFAULT_ONLY
        )
        val targetIntent = list.firstNotNullOfOrNull { item ->
            item.activityInfo.packageName
                .takeIf { it in arguments.packageNames }
                ?.takeIf {
                    val packageManager = context.packageManager
                    val applicationInfo =
                        ClientAppInfo.fromPackage(packageManager, it)
                    val applicationInfo2 =
                        ClientAppInfo.fromPackage(packageManager, context.packageName)
                    applicationInfo.isCompatibleWith(applicationInfo2)
                }?.let {
                    // The shared Intent is filled in and returned, and firstNotNullOfOrNull stops
                    // at the first activity that passes both filters.
                    paymentAuthIntent.apply {
                        `package` = item.activityInfo.packageName
                        putExtra("payment_auth_context_id", arguments.contextId)
                        putExtra("payment_auth_url", arguments.url)
                        putExtra("uid", uid.value)
                    }
                }
        }
        if (targetIntent != null) {
            // The package is always set in the mapping step before the intent is returned, so it
            // is non-null here.
            val packageName = targetIntent.`package`!!
            val params = ArrayMap<String, String>()
            params["package"] = packageName
            presenter.analyticsReporter.analyticsTracker.trackEvent(AnalyticsEvents.PaymentAuth.NATIVE_OPEN, params)
            presenter.launchIntentEvent.postValue(LaunchIntentProvider({ targetIntent }, 401))
        } else {
            val params = ArrayMap<String, String>()
            presenter.analyticsReporter.analyticsTracker.trackEvent(AnalyticsEvents.PaymentAuth.WEB_OPEN, params)
            // With no native handler, the payment URL is built into a profile URL for this uid and
            // opened in PaymentWebViewActivity.
            val url = presenter.personProfileHelper.buildProfileUrl(masterAccount.uid, arguments.url).toString()
            presenter.launchIntentEvent.postValue(LaunchIntentProvider({
                PaymentWebViewActivity.createIntent(presenter, url)
            }, 401))
        }
        return WaitingPaymentAuthState(masterAccount, permissionsResult, arguments)
    }
}
