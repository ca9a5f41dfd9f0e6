package com.yandex.passport.sloth.ui.string

/**
 * Gives the string resources of the sloth screens: texts by [StringKey] and error messages by
 * backend error code.
 */
interface ResourceProvider {
    fun getStringRes(string: StringKey): Int

    fun getErrorStringRes(errorCode: String?): Int
}
