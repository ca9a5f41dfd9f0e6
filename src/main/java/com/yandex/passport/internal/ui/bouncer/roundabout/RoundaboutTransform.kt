/*
 * Turns the Roundabout UI state into the flat, mixed-type list of rows for the account list. The
 * private transform extension walks model.accounts and picks one item type per account. Common
 * accounts that are underage become Phonish, other common accounts become DefaultAccount, and
 * child accounts become ChildInfoAccount. ItemsCompanion is appended at the end.
 * RoundaboutTransform holds a model and a processing receiver and runs transform when invoked, so
 * the call must run inside a coroutine.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import app.logging.Assertions
import com.yandex.passport.api.SocialProviderCode
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.bouncer.model.SelectedChild
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildInfoAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.DefaultAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ItemsCompanion
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish
import com.yandex.passport.internal.ui.bouncer.roundabout.items.SlabItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.SocialNetwork

/**
 * Each account becomes exactly one item, in the order of model.accounts, and the add-account row
 * (ItemsCompanion) closes the list, so an empty account list gives that row alone.
 */
private suspend fun RoundaboutAccountProcessing.transform(model: BouncerUiState.Roundabout): List<Any> {
    // map keeps both the size and the order of model.accounts.
    val items = model.accounts.map { account ->
        when (account) {
            is SelectedChild.CommonAccount -> {
                // The underage check comes before any accountFilter handling, so underage common
                // accounts never reach the ordinal switch; a null phone becomes an empty string.
                if (account.masterAccount.isUnderage) {
                    Phonish(
                        account.masterAccount,
                        account.masterAccount.phone.orEmpty(),
                        model.loginProperties.properties.deleteMessageOverride,
                    )
                } else {
                    // hasPlus is true only when the account has Plus and social login is
                    // enabled.
                    DefaultAccount(
                        masterAccount = account.masterAccount,
                        primaryDisplayName = account.masterAccount.displayName,
                        displayLogin = account.masterAccount.primaryAlias,
                        avatarUrl = account.masterAccount.avatarUrl?.let(::CommonUrl),
                        secondaryDisplayName = account.masterAccount.firstName,
                        hasPlus = account.masterAccount.isHasPlus && model.loginProperties.properties.filter.socialEnabled,
                        // The account type is matched by its ordinal.
                        variant = when (account.masterAccount.accountFilter.ordinal) {
                            // Only ordinal 2 builds a SocialItem from the provider, and only
                            // ordinal 7 gives NoneItem; every other ordinal, 0 included, gives
                            // DividerItem.
                            2 -> SlabItem.SocialItem(
                                when (account.masterAccount.socialProviderEnum) {
                                    SocialProviderCode.FACEBOOK -> SocialNetwork.FACEBOOK
                                    SocialProviderCode.VKONTAKTE -> SocialNetwork.VKONTAKTE
                                    SocialProviderCode.TWITTER -> SocialNetwork.TWITTER
                                    SocialProviderCode.ODNOKLASSNIKI -> SocialNetwork.ODNOKLASSNIKI
                                    SocialProviderCode.MAILRU -> SocialNetwork.MAILRU
                                    SocialProviderCode.GOOGLE -> SocialNetwork.GOOGLE
                                    SocialProviderCode.ESIA -> SocialNetwork.ESIA
                                    else -> {
                                        // Unknown providers still produce an item, falling back to
                                        // FACEBOOK; the report runs only while assertions are enabled.
                                        if (Assertions.isEnabled) {
                                            // The message carries the unmatched provider value,
                                            // and no throwable is passed.
                                            Assertions.logger.log("Unsupported social ${account.masterAccount.socialProviderEnum}", null)
                                        }
                                        SocialNetwork.FACEBOOK
                                    }
                                }
                            )
                            7 -> SlabItem.NoneItem
                            else -> SlabItem.DividerItem
                        },
                        deleteMessageOverride = model.loginProperties.properties.deleteMessageOverride,
                    )
                }
            }
            is SelectedChild.ChildAccount -> {
                // The whole child account is passed on together with loginProperties, and hasPlus
                // uses the same social-enabled gate as DefaultAccount.
                ChildInfoAccount(
                    account,
                    model.loginProperties,
                    primaryDisplayName = account.primaryDisplayName,
                    displayLogin = account.displayLogin,
                    avatarUrl = account.avatarUrl,
                    hasPlus = account.hasPlus && model.loginProperties.properties.filter.socialEnabled,
                )
            }
        }
    }

    // Appending builds a new list, so three accounts give four elements with ItemsCompanion at
    // index 3; the element type is Any because the rows differ in type.
    return items + ItemsCompanion
}

/** The items of [model] for the account list, as [RoundaboutAccountProcessing] asks for them. */
internal class RoundaboutTransform(
    private val model: BouncerUiState.Roundabout,
    private val processing: RoundaboutAccountProcessing,
) {
    /**
     * Each call runs transform again over the same stored model and returns a fresh list.
     */
    suspend operator fun invoke(): List<Any> = processing.transform(model)
}
