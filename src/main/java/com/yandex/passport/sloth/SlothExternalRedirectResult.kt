/*
 * A login result for an external redirect; its toString logs the URL through CommonUrl.describe.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.url.CommonUrl

data class SlothExternalRedirectResult(val url: String) : LoginResult {
    override fun toString(): String = "SlothExternalRedirectResult(url=${CommonUrl.describe(url)})"
}
