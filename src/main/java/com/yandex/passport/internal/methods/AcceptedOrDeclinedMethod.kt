/*
 * Boolean key object stored under the string "accepted-or-declined".
 */
package com.yandex.passport.internal.methods

internal object AcceptedOrDeclinedMethod : BooleanKey("accepted-or-declined")
