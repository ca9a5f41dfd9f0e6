/*
 * Builds RpcMethod.GetAuthorizationUrl from the AuthorizationUrlProperties that
 * AuthorizationUrlPropertiesMethod decodes from the Bundle under "authorization_url_properties".
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object GetAuthorizationUrlBundleMapper : (Bundle) -> RpcMethod.GetAuthorizationUrl {
    override fun invoke(bundle: Bundle): RpcMethod.GetAuthorizationUrl = RpcMethod.GetAuthorizationUrl(
        properties = AuthorizationUrlPropertiesMethod.decode(bundle)
    )
}
