package com.yandex.passport.internal.util

/**
 * The class loader of this library, for unparcelling its own classes from a bundle.
 */
object ClassLoaderUtil {
    @JvmStatic
    fun getClassLoader(): ClassLoader = ClassLoaderUtil::class.java.classLoader!!
}
