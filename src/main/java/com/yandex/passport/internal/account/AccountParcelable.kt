package com.yandex.passport.internal.account

import android.accounts.Account
import android.os.Parcelable
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.stash.Stash
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What the SDK hands out of an account, by value, through Bundles and Intents.
 */
@Parcelize
data class AccountParcelable(
    val uid: Uid,
    val primaryDisplayName: String,
    val secondaryDisplayName: String?,
    val avatarUrl: String?,
    val isChild: Boolean,
    val nativeDefaultEmail: String?,
    val isFlagged: Boolean,
    val publicId: String,
    val isHidden: Boolean,
    val hasValidToken: Boolean,
    val stash: Stash,
    val androidAccount: Account,
    val accountKind: AccountType,
    val socialProvider: SocialProvider?,
    val hasPlus: Boolean,
    val phone: String?,
    val login: String?,
    val firstName: String?,
    val lastName: String?,
    val partitions: Partitions,
    val birthday: String?,
    val isPhonish: Boolean,
    val isMailish: Boolean,
    val isSocial: Boolean,
    val isLite: Boolean,
    val isAuthorized: Boolean,
) : Parcelable {

    /**
     * The backend alias type of [accountKind] (1 portal, 5 lite, 6 social, 7 pdd, 10 phonish,
     * 12 mailish); the reverse of [AccountType.fromAliasType].
     */
    @IgnoredOnParcel
    @JvmField
    val type: Int = when (accountKind) {
        AccountType.PORTAL -> 1
        AccountType.LITE -> 5
        AccountType.SOCIAL -> 6
        AccountType.PDD -> 7
        AccountType.PHONISH, AccountType.MUSIC_PHONISH -> 10
        AccountType.MAILISH -> 12
        // No alias type stands for a child account.
        AccountType.CHILDISH -> 0
    }
}
