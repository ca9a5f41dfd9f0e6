/*
 * Screen for typing the registration SMS code; it reports itself as SMS_CODE_ENTRY and takes its
 * view model from the domik component.
 */
package com.yandex.passport.internal.ui.domik.sms

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.common.DomikSmsFragmentBase

class SmsCodeEntryFragment : DomikSmsFragmentBase() {
    companion object {
        val TAG: String = SmsCodeEntryFragment::class.java.canonicalName
    }

    override val trackScreen: DomikStatefulReporter.Screen
        get() = DomikStatefulReporter.Screen.SMS_CODE_ENTRY


    /**
     * The component argument is unused; newSmsViewModel() on domikComponent() supplies the model.
     */
    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return domikComponent().newSmsViewModel()
    }
}
