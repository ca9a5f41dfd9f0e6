package com.yandex.passport.sloth.data

import com.yandex.passport.common.account.AccountType
import com.yandex.passport.common.url.CommonUrl

/**
 * The names some callers give the [SlothParams2] variants.
 */
object SlothVariant {

    /**
     * The web card a push opens: [SlothParams2.WebUrlPushParams]. Those params hold no field for
     * [extra], so it is not kept.
     */
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun WebCard(url: CommonUrl, uid: AccountType, theme: SlothTheme, extra: Any?): SlothParams2 =
        SlothParams2.WebUrlPushParams(url, uid, theme)
}
