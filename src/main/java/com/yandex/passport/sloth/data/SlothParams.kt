package com.yandex.passport.sloth.data

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.common.account.AccountData
import com.yandex.passport.common.properties.TestProperties
import kotlinx.parcelize.Parcelize

/**
 * What a sloth session opens ([variant]) and where: the [environment], an optional [account]
 * environment that wins over the team-host rule, and test [properties].
 */
@Parcelize
data class SlothParams(
    val variant: SlothParams2,
    val environment: AccountData,
    val account: AccountData? = null,
    val properties: TestProperties,
) : Parcelable {

    /** [variant] under the name some callers read it by. */
    val screen: SlothParams2
        get() = variant

    fun toBundle(): Bundle = Bundle().apply { putParcelable(KEY, this@SlothParams) }

    companion object {
        const val KEY = "SlothParams"
    }
}
