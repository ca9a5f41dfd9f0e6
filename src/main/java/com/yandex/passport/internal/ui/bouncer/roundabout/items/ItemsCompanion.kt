/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

internal object ItemsCompanion
