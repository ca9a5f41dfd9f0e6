/*
 * Typed PersonProfile key named "person-profile", passing true to TypedKey.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.PersonProfile

internal object PersonProfileMethod : TypedKey<PersonProfile>("person-profile", true)
