/*
 * Boolean key object stored under the name "need-display-name-variants".
 */
package com.yandex.passport.internal.methods

internal object NeedDisplayNameVariantsKeyMethod : BooleanKey("need-display-name-variants")
