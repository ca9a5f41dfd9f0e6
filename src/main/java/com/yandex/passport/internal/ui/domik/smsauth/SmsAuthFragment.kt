/*
 * Shows the SMS-code screen of the sign-in flow, tagged for analytics as AUTH_BY_SMS_CODE, with
 * its AuthBySmsViewModel taken from domikComponent rather than the given component.
 */
package com.yandex.passport.internal.ui.domik.smsauth

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.common.DomikSmsFragmentBase

class SmsAuthFragment : DomikSmsFragmentBase() {
    override val statefulType: DomikStatefulReporter.Type
        get() = DomikStatefulReporter.Type.AUTH_BY_SMS_CODE

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel =
        domikComponent.newAuthBySmsViewModel()

    companion object {

        // The class is top-level, so its canonical name is never null and the !! cannot throw.
        val TAG = SmsAuthFragment::class.java.canonicalName!!
    }
}
