/*
 * Holds the objects that the Domik screens share.
 */
package com.yandex.passport.internal.ui.domik.di

import com.yandex.passport.internal.account.AccountList
import com.yandex.passport.internal.flags.experiments.ExperimentsState
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.DomikViewModel

internal class DomikDependencies(
    activity: DomikActivity,
    @JvmField
    val loginProperties: LoginProperties,
    @JvmField
    val commonViewModel: DomikViewModel,
    @JvmField
    val frozenExperiments: ExperimentsState,
    @JvmField
    val masterAccounts: AccountList,
)
