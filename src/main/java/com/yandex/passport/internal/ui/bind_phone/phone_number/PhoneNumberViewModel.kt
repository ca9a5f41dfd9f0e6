/*
 * Holds the collaborators that StartBindingCoroutine reaches through it: the bind-phone helper,
 * the router whose back stack it posts to, and the event reporter.
 */
package com.yandex.passport.internal.ui.bind_phone.phone_number

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel

class PhoneNumberViewModel(
    val bindPhoneHelper: BindPhoneHelper,
    val domikRouter: DomikRouter,
    val statefulReporter: DomikStatefulReporter
) : BaseDomikViewModel()
