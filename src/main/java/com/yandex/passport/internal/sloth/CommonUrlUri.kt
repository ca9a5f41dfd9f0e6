package com.yandex.passport.internal.sloth

import android.net.Uri
import com.yandex.passport.common.url.CommonUrl

/**
 * The url parsed as an Android [Uri].
 */
internal fun CommonUrl.toUri(): Uri = CommonUrl.parseUri(urlString)
