/*
 * Wraps a person profile together with PersonProfileMethod as its key.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.PersonProfile

internal class PersonProfileValue(value: PersonProfile) : EntryValue<PersonProfile>(PersonProfileMethod, value)
