/*
 * Lets a component expose the BouncerModel it holds to other code.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal interface HasBouncerModel {
    val model: BouncerModel
}
