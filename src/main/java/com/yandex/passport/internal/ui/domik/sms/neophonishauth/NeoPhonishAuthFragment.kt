/*
 * SMS code screen for neophonish authorization; it reports as NEOPHONISH_AUTH_SMS_CODE_ENTRY and
 * gets its view model from domikComponent(), not from the passed component.
 */
package com.yandex.passport.internal.ui.domik.sms.neophonishauth

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.common.DomikSmsFragmentBase

class NeoPhonishAuthFragment : DomikSmsFragmentBase() {

    companion object {
        val TAG: String = NeoPhonishAuthFragment::class.java.canonicalName
        @JvmField
        val FRAGMENT_TAG: String = TAG
    }

    override val trackScreen: DomikStatefulReporter.Screen
        get() = DomikStatefulReporter.Screen.NEOPHONISH_AUTH_SMS_CODE_ENTRY

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return domikComponent().newNeoPhonishAuthViewModel()
    }
}
