package com.yandex.passport.internal.util

/**
 * The class loader of [ClassLoaderUtil] under the name some callers reach it by.
 */
object LibraryClassLoader {
    @JvmStatic
    fun get(): ClassLoader = ClassLoaderUtil.getClassLoader()
}
