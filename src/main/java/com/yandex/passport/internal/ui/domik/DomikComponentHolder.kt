/*
 * Lets an implementer expose a DomikComponent to code that needs one.
 */
package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.ui.domik.di.DomikComponent

internal interface DomikComponentHolder {

    val domikComponent: DomikComponent
}
