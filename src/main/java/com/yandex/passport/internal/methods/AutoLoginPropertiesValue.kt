/*
 * Wraps AutoLoginProperties as an EntryValue, so encodeArguments writes it into an argument bundle
 * through AutoLoginPropertiesStrictKey.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.properties.AutoLoginProperties

internal class AutoLoginPropertiesValue : EntryValue<AutoLoginProperties> {
    constructor(properties: AutoLoginProperties) : super(AutoLoginPropertiesStrictKey, properties)
}
