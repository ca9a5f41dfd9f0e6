/*
 * Holds the card link and the account sources used for link handling. At construction it builds an
 * AccountsInteraction and registers it, and link results are posted through resultLiveData.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.interaction.AccountsInteraction
import com.yandex.passport.internal.report.reporters.LinkHandlingReporter
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent

internal class LinkHandlingViewModel(
    @JvmField val currentAccountManager: CurrentAccountManager,
    accountsRetriever: AccountsRetriever,
    private val reporter: LinkHandlingReporter,
    @JvmField val cardUri: Uri,
) : BaseViewModel() {

    /**
     * Built by the property initializer, so it exists before the init block registers it;
     * LinksHolder is handed this view model.
     */
    private val accountsInteraction = AccountsInteraction(accountsRetriever, LinksHolder(this))

    init {
        registerInteraction(accountsInteraction)
    }

    @JvmField
    val resultLiveData = SingleLiveEvent<LinkHandlingResult>()

}
