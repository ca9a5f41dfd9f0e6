/*
 * String codec for a master token under the "master-token" key.
 */
package com.yandex.passport.internal.methods

internal object MasterTokenKey : StringKey("master-token")
