package com.yandex.passport.internal

/** [ViewModelUtils] under the name some screens read it by. */
typealias LogUploader = ViewModelUtils
